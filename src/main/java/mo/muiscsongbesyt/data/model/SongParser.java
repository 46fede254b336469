/*
 * Turns JSON array text into a list of SongItem objects, copying each element's id, imageview, url
 * and textview strings through the item's setters.
 */
package mo.muiscsongbesyt.data.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SongParser {

    /**
     * Points to the list built by the latest parse that got past the array check.
     */
    static List<SongItem> songs;

    public static List<SongItem> parse(String json_string) {
        try {
            JSONArray jsonArray = new JSONArray(json_string);
            songs = new ArrayList<>();

            for (int x = 0; x < jsonArray.length(); x++) {
                JSONObject json = jsonArray.getJSONObject(x);
                SongItem songItem = new SongItem();
                // getString throws on a missing key, so one incomplete element discards the whole
                // list.
                songItem.setId(json.getString("id"));
                songItem.setImageUrl(json.getString("imageview"));
                songItem.setUrl(json.getString("url"));
                songItem.setTitle(json.getString("textview"));
                songs.add(songItem);
            }
            return songs;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so callers must handle null.
        return null;
    }
}
