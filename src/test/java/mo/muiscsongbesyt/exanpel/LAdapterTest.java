package mo.muiscsongbesyt.exanpel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mo.muiscsongbesyt.data.model.SongInfo;

@RunWith(RobolectricTestRunner.class)
public class LAdapterTest {

    @Test
    public void songRowGetsItsTitleAndPositionFiveIsAnAd() {
        StringBuilder songs = new StringBuilder("[");
        for (int i = 0; i < 6; i++) {
            songs.append(i == 0 ? "" : ",").append("{\"artext\":\"Song ").append(i)
                    .append("\",\"url\":\"https://content.example/songs/").append(i)
                    .append(".mp3\",\"packnem\":\"mo.muiscsongbesyt.misrmstfsrdii1\"}");
        }
        List<SongInfo> items = Arrays.asList(new Gson().fromJson(songs.append("]").toString(), SongInfo[].class));
        LAdapter adapter = new LAdapter(items, null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        RecyclerView.ViewHolder song = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(song, 0);
        assertEquals("Song 0", ((LAdapter.MyViewHolder) song).text_song.getText().toString());
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(5)) instanceof LAdapter.AdViewHolder);
    }
}
