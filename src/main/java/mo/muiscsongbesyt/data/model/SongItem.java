package mo.muiscsongbesyt.data.model;

/**
 * Plain holder for one parsed song entry; every field stays null until its setter is called.
 */
public class SongItem {

    private String imageView;
    private String textView;
    private String url;
    private String id;

    public String getImageView() {
        return imageView;
    }

    public void setImageView(String imageView) {
        this.imageView = imageView;
    }

    public String getTextView() {
        return textView;
    }

    public void setTextView(String textView) {
        this.textView = textView;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
