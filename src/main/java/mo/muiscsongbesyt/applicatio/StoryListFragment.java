package mo.muiscsongbesyt.applicatio;

import android.os.Bundle;
import android.support.v4.a.j;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.a.a.a.l;
import com.a.a.n;
import com.a.a.s;

import java.util.List;

import mo.muiscsongbesyt.data.model.SongItem;
import mo.muiscsongbesyt.data.model.SongParser;
import mo.muiscsongbesyt.misrmstfsrdii1.R;

public class StoryListFragment extends j {
    List<SongItem> stories;
    ListView listView;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        View view = inflater.inflate(R.layout.activity_listview, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        // Loading starts each time the view is created. The list stays empty until the response
        // arrives.
        loadStories("https://content.example/repo/master/openapp");
        return view;
    }
    public void loadStories(String url){

        l request = new l( url, new n.b_2<String>() {
            @Override
            public void a(String response) {
                // A new adapter is built on every response, so a repeated load replaces the
                // earlier list instead of adding to it.
                stories =SongParser.parse(response);
                StoryListAdapter adapter = new StoryListAdapter(h(),stories);
                listView.setAdapter(adapter);
            }
        }, new n.a_2() {
            @Override
            public void a(s error) {
                // String.valueOf turns a null error message into the text "null" rather than
                // throwing.
                Toast.makeText(h(),String.valueOf(error.getMessage()),Toast.LENGTH_SHORT).show();
            }
        });

        com.a.a.a.m.a(h()).a(request);

    }
}
