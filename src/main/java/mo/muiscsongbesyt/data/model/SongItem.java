/*
 * Mutable holder for one parsed song; SongParser.parse fills every field through the setters, and
 * each field stays null until set.
 */
package mo.muiscsongbesyt.data.model;

public class SongItem {

    private String imageUrl;
    private String title;
    private String url;
    /**
     * Copied as-is from the JSON "id" string; nothing here checks that it is unique.
     */
    private String id;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
