/*
 * Holds one song entry that Gson fills from JSON by reflection, reading each private field from
 * the key named in its annotation; it has no setters.
 */
package mo.muiscsongbesyt.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SongInfo {

    @Expose
    @SerializedName("artext")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("imagview")
    private String imageUrl;

    /**
     * Unlike the other fields, LAdapter requires this one, since its binding calls equals on it.
     */
    @Expose
    @SerializedName("packnem")
    private String packageName;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}
