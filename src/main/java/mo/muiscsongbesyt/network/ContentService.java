package mo.muiscsongbesyt.network;

import retrofit2.Call;
import retrofit2.http.GET;

import java.util.List;

import mo.muiscsongbesyt.data.model.SongInfo;

public interface ContentService {

    /**
     * The path has no leading slash, so it resolves under the base URL.
     */
    @GET("misrmstfsrdii1")
    Call<List<SongInfo>> fetchStories();

}
