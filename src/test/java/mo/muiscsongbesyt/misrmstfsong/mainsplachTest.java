/*
 * Robolectric tests for the mainsplach splash screen. Wi-Fi state is set before the activity is
 * built, because the dialog is already showing when setup returns. Without Wi-Fi, a dialog with
 * the dsswifi text appears and either button finishes the splash; with Wi-Fi, MainActivity opens
 * after the delay. The config tests run a ContentHost and compare the ImageView's drawable with
 * the layout's own to see whether the welcome image from config/shopapp replaced it.
 */
package mo.muiscsongbesyt.misrmstfsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import mo.muiscsongbesyt.Wait;
import mo.muiscsongbesyt.exanpel.MainActivity;
import mo.muiscsongbesyt.host.ContentHost;
import mo.muiscsongbesyt.misrmstfsrdii1.R;

@RunWith(RobolectricTestRunner.class)
public class mainsplachTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MockWebServer host;

    @After
    public void stopHost() throws Exception {
        // Only the config tests start a host, so it can be null here.
        if (host != null) {
            host.shutdown();
        }
    }

    private mainsplach startWithoutWifi() {
        Wait.wifi(false);
        return startToTheDialog();
    }

    private mainsplach startToTheDialog() {
        mainsplach splash = Robolectric.buildActivity(mainsplach.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is compared with the string resource, not a literal.
        assertEquals(splash.getString(R.string.dsswifi),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return splash;
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles so the button's handlers, and any starts they cause, have run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutWifiGoWifiOpensSettingsAndFinishes() {
        mainsplach splash = startWithoutWifi();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutWifiCancelFinishes() {
        mainsplach splash = startWithoutWifi();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDeviceWithoutWifiGetsTheDialogToo() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        startToTheDialog();
    }

    @Test
    public void withWifiOpensMainActivityAfterTheDelayAndFinishes() {
        Wait.wifi(true);
        mainsplach splash = Robolectric.buildActivity(mainsplach.class).setup().get();
        // At 3900 ms nothing has started; the next 100 ms reach 4000 ms, when MainActivity starts
        // and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void welcomeImageFromTheConfigReachesTheImageView() throws Exception {
        host = ContentHost.start(ContentHost.CONTENT);
        ImageView image = Robolectric.buildActivity(mainsplach.class).setup().get().findViewById(R.id.imageView);
        // Keeps the layout's image so the wait can tell when a loaded image replaces it.
        Drawable layoutImage = image.getDrawable();
        Wait.until(() -> image.getDrawable() != layoutImage);
        // Requests come in order: the config first, then the image url it named.
        assertEquals("/config/shopapp", host.takeRequest().getPath());
        assertEquals("/images/welcome.png", host.takeRequest().getPath());
    }

    @Test
    public void configWithoutItsKeyLeavesTheLayoutImage() throws Exception {
        File root = folder.newFolder();
        new File(root, "config").mkdir();
        // The config has only a welcom field and lacks the key the splash reads.
        Files.write(new File(root, "config/shopapp").toPath(), "{\"welcom\": \"x\"}".getBytes());
        host = ContentHost.start(root);
        mainsplach splash = Robolectric.buildActivity(mainsplach.class).setup().get();
        ImageView image = splash.findViewById(R.id.imageView);
        Drawable layoutImage = image.getDrawable();
        // Waits for the config request, then settles to show that no image request follows and the
        // image stays the same.
        Wait.until(() -> host.getRequestCount() == 1);
        Wait.settle();
        assertSame(layoutImage, image.getDrawable());
        assertEquals(1, host.getRequestCount());
        assertFalse(splash.isFinishing());
    }
}
