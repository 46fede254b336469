/*
 * Runs the Tap screen and its StoryListAdapter against a local ContentHost, each test starting its
 * own host and stopHost shutting it down. Content arrives on background threads, so the tests wait
 * with Wait.until, or Wait.settle where an answer must change nothing.
 */
package mo.muiscsongbesyt.applicatio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mo.muiscsongbesyt.Wait;
import mo.muiscsongbesyt.data.model.SongParser;
import mo.muiscsongbesyt.host.ContentHost;
import mo.muiscsongbesyt.misrmstfsrdii1.R;

@RunWith(RobolectricTestRunner.class)
public class TapTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MockWebServer host;

    @After
    public void stopHost() throws Exception {
        host.shutdown();
    }

    private static String title(ListView list, int row) {
        // getChildAt counts only laid-out children, so the row must already be on screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void showsTheOtherAppsAndARowTapOpensItsUrl() throws Exception {
        host = ContentHost.start(ContentHost.CONTENT);
        Tap tap = Robolectric.buildActivity(Tap.class).setup().get();
        ListView list = tap.findViewById(R.id.listView);
        // The length check waits for the titles to be bound, not only for the rows to exist.
        Wait.until(() -> list.getChildCount() == 3 && title(list, 2).length() > 0);
        assertEquals("App 1", title(list, 0));
        assertEquals("App 3", title(list, 2));

        list.getChildAt(1).performClick();
        Intent view = shadowOf(tap).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://content.example/apps/2", view.getDataString());
    }

    @Test
    public void aFailingRequestShowsAToast() throws Exception {
        // An empty folder makes every path answer 404.
        host = ContentHost.start(folder.newFolder());
        Robolectric.buildActivity(Tap.class).setup();
        Wait.until(() -> ShadowToast.shownToastCount() == 1);
    }

    @Test
    public void aResponseThatLandsAfterTheScreenIsGoneIsDropped() throws Exception {
        host = ContentHost.start(ContentHost.CONTENT);
        // Destroyed right after setup; the test passes if nothing fails once the request has been
        // answered and the looper has idled.
        Robolectric.buildActivity(Tap.class).setup().destroy();
        Wait.until(() -> host.getRequestCount() == 1);
        Wait.settle();
    }

    @Test
    public void aRecycledRowKeepsItsOwnTitleWhateverItsImageDoes() throws Exception {
        host = ContentHost.start(ContentHost.CONTENT);
        StoryListAdapter adapter = new StoryListAdapter(RuntimeEnvironment.getApplication(), SongParser.parse("["
                + "{\"id\": \"1\", \"imageview\": \"https://content.example/images/app.png\", \"url\": \"u\", \"textview\": \"App 1\"},"
                + "{\"id\": \"2\", \"imageview\": \"https://content.example/images/none.png\", \"url\": \"u\", \"textview\": \"App 2\"}]"));
        View row = adapter.getView(0, null, null);
        // Reuses the first row's view for item 1, as a list recycles rows, so both image loads
        // target the same view.
        adapter.getView(1, row, null);
        assertEquals("App 2", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        // Both image requests have reached the host; settle then lets their results land before
        // the title is checked again.
        Wait.until(() -> host.getRequestCount() == 2);
        Wait.settle();
        assertEquals("App 2", ((TextView) row.findViewById(R.id.textView)).getText().toString());
    }
}
