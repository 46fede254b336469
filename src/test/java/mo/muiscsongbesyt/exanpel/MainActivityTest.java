/*
 * Robolectric tests for MainActivity, run against a ContentHost that serves the song list and the
 * song urls from stubs/content. Each url gets a ShadowMediaPlayer MediaInfo (duration 125500 ms,
 * prepare delay 500 ms) before it is played. Idling the main looper advances the clock, which
 * fires onPrepared and the once-a-second progress ticks. The tests read the activity's
 * package-private bound views and its mediaPlayer.
 */
package mo.muiscsongbesyt.exanpel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import mo.muiscsongbesyt.Wait;
import mo.muiscsongbesyt.host.ContentHost;
import mo.muiscsongbesyt.misrmstfsrdii1.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MockWebServer host;
    private MainActivity main;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void start(File content) throws Exception {
        host = ContentHost.start(content);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void startWithTheSongs() throws Exception {
        start(ContentHost.CONTENT);
        // A bound row 5 means the list has arrived and at least six rows are laid out.
        Wait.until(() -> main.recyclerView.findViewHolderForAdapterPosition(5) != null);
    }

    @After
    public void stopHost() throws Exception {
        host.shutdown();
    }

    private String rowTitle(int position) {
        return ((LAdapter.MyViewHolder) main.recyclerView.findViewHolderForAdapterPosition(position))
                .text_song.getText().toString();
    }

    @Test
    public void listShowsEverySongWithAnAdRowAtFive() throws Exception {
        startWithTheSongs();
        assertEquals("Song 1", rowTitle(0));
        assertEquals("Song 5", rowTitle(4));
        assertTrue(main.recyclerView.findViewHolderForAdapterPosition(5) instanceof LAdapter.AdViewHolder);
        // Eight rows: songs 1 to 7 plus the ad row at 5.
        assertEquals(8, main.recyclerView.getAdapter().getItemCount());
        main.recyclerView.scrollToPosition(7);
        // Lays out the rows after the scroll so that row 7's holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Song 7", rowTitle(7));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://content.example/songs/6.mp3"),
                new ShadowMediaPlayer.MediaInfo(125500, 500));
        main.recyclerView.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("Song 6", main.text_song.getText().toString());
    }

    @Test
    public void aFailedListCallShowsAToast() throws Exception {
        start(folder.newFolder());
        Wait.until(() -> ShadowToast.shownToastCount() == 1);
        // The activity turns the 404 answer into an IOException with this message and shows it
        // through onFailure.
        assertEquals("HTTP 404", ShadowToast.getTextOfLatestToast());
    }

    private static ShadowMediaPlayer playerOf(MainActivity main) {
        // The shadow of the current player, whose data source shows which url was set.
        return Shadow.extract(main.mediaPlayer);
    }

    private static int shownImage(ImageView view) {
        // The shadow records the resource each drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowTapPlaysThatSongAndTheControlsWork() throws Exception {
        startWithTheSongs();
        for (int i = 1; i <= 3; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://content.example/songs/" + i + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(125500, 500));
        }
        main.findViewById(R.id.player_control_forward).performClick();
        // Forward before any song has been played does nothing and creates no player.
        assertNull(main.mediaPlayer);
        shadowOf(Looper.getMainLooper()).idle();
        main.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Song 2", main.text_song.getText().toString());
        assertEquals("Song 2", main.track_textview.getText().toString());
        // Still loading, because the 500 ms prepare delay hasn't passed.
        assertEquals(View.VISIBLE, main.prBar.getVisibility());
        assertEquals(DataSource.toDataSource("https://content.example/songs/2.mp3"), playerOf(main).getDataSource());

        // Advancing the clock 500 ms fires onPrepared, which hides the spinner, sets the max to
        // the duration and starts playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, main.prBar.getVisibility());
        assertTrue(main.mediaPlayer.isPlaying());
        assertEquals(125500, main.mSeekBar.getMax());
        assertEquals(R.drawable.pause, shownImage(main.mPlayerControlP));

        // The last tick falls at 2000 ms, so the texts read 0:02 played and 125500 - 2000 = 123500
        // ms left, shown as 2:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("0:02", main.textView_current_time.getText().toString());
        assertEquals("2:03", main.textView_left_time.getText().toString());
        // Calls the listener as a user drag would, with fromUser true, so the activity seeks to
        // 65000 ms.
        shadowOf(main.mSeekBar).getOnSeekBarChangeListener().onProgressChanged(main.mSeekBar, 65000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(65000, main.mediaPlayer.getCurrentPosition());
        assertEquals("1:05", main.textView_current_time.getText().toString());

        // Pausing through one control switches both control images.
        main.findViewById(R.id.mPlayerControl).performClick();
        assertFalse(main.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shownImage(main.mPlayerControl));
        assertEquals(R.drawable.play, shownImage(main.mPlayerControlP));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.mPlayerControlP).performClick();
        assertTrue(main.mediaPlayer.isPlaying());

        shadowOf(Looper.getMainLooper()).idle();
        // Forward from Song 2 (index 1) plays index 2, Song 3; back then returns to Song 2.
        main.findViewById(R.id.player_control_forward).performClick();
        assertEquals("Song 3", main.text_song.getText().toString());
        assertEquals(DataSource.toDataSource("https://content.example/songs/3.mp3"), playerOf(main).getDataSource());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.player_control_back).performClick();
        assertEquals("Song 2", main.text_song.getText().toString());
    }

    private static void drag(View view, float toX) {
        long now = SystemClock.uptimeMillis();
        // A short first move, then the jump to toX and the UP there, all with one timestamp.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 300, 0));
        frames(view);
    }

    /** Draws the screen for a second of frames, as the display would: the drawer animates in computeScroll. */
    private static void frames(View view) {
        View root = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 50 rounds of 20 ms, advancing the looper clock between draws.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    @Test
    public void dragPastHalfTheLeftPanelOpensTheDrawerAndToggleClosesIt() throws Exception {
        startWithTheSongs();
        // The content root is a Sliding view, and its first child is the left panel.
        Sliding sliding = (Sliding) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        int leftWidth = sliding.getChildAt(0).getWidth();
        assertTrue(leftWidth > 0);

        // Released ten pixels short of half the panel, the drawer settles closed at scrollX 0.
        drag(sliding, 10 + leftWidth / 2f - 10);
        assertEquals(0, sliding.getScrollX());
        // Released ten pixels past half, the drawer opens fully, leaving scrollX at minus the
        // panel width.
        drag(sliding, 10 + leftWidth / 2f + 10);
        assertEquals(-leftWidth, sliding.getScrollX());
        sliding.toggle();
        // toggle only starts the close; the drawn frames run it to scrollX 0.
        frames(sliding);
        assertEquals(0, sliding.getScrollX());
    }
}
