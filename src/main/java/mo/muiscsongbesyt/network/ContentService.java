package mo.muiscsongbesyt.network;

import d.b.f;

import java.util.List;

import mo.muiscsongbesyt.data.model.SongInfo;

public interface ContentService {

    /**
     * The path has no leading slash, so it resolves under the base URL.
     */
    @f(a = "misrmstfsrdii1")
    d.b_2<List<SongInfo>> fetchStories();

}
