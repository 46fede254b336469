package mo.muiscsongbesyt.applicatio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.List;

import mo.muiscsongbesyt.data.model.SongItem;
import mo.muiscsongbesyt.data.model.SongParser;
import mo.muiscsongbesyt.misrmstfsrdii1.R;

public class StoryListFragment extends Fragment {
    List<SongItem> stories;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        View view = inflater.inflate(R.layout.activity_listview, container, false);
        listView = view.findViewById(R.id.listView);
        // Loading starts each time the view is created. The list stays empty until the response
        // arrives.
        loadStories("https://content.example/repo/master/openapp");
        return view;
    }
    public void loadStories(String url){

        StringRequest request = new StringRequest( url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The screen may be gone before the answer lands; then there is nothing to fill.
                if (getActivity() == null) {
                    return;
                }
                // A new adapter is built on every response, so a repeated load replaces the
                // earlier list instead of adding to it.
                stories =SongParser.parse(response);
                StoryListAdapter adapter = new StoryListAdapter(getActivity(),stories);
                listView.setAdapter(adapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }
                // String.valueOf turns a null error message into the text "null" rather than
                // throwing.
                Toast.makeText(getActivity(),String.valueOf(error.getMessage()),Toast.LENGTH_SHORT).show();
            }
        });

        Volley.newRequestQueue(getActivity()).add(request);

    }
}
