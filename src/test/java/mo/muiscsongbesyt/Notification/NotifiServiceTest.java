/*
 * Robolectric tests for NotifiService that drive the OneSignal extender service directly. receive
 * builds a push-shaped payload and calls the SDK's protected onHandleWork by reflection on a
 * created NotifiService. It then idles the main looper and returns the single notification the
 * manager holds. RecordingBuilder shadows Notification.Builder to keep what setVibrate and
 * setDefaults were given, and its static fields persist within the run. open sends the shown
 * notification's content intent and scans the started activities for Tap.
 */
package mo.muiscsongbesyt.Notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.onesignal.NotificationExtenderService;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import mo.muiscsongbesyt.applicatio.Tap;
import mo.muiscsongbesyt.misrmstfsrdii1.R;

@RunWith(RobolectricTestRunner.class)
public class NotifiServiceTest {

    /** Delivers a push as the SDK does (its extender service's work) and returns what is shown. */
    private static Notification receive(String additionalData) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes earlier notifications so the size check below counts only this push.
        manager.cancelAll();
        // Each call gets a fresh random id. The a field, carrying the additional data, is present
        // only when data is given, and the whole custom object is embedded below as a quoted JSON
        // string.
        String custom = "{\"i\":\"" + UUID.randomUUID() + "\"" + (additionalData == null ? "" : ",\"a\":" + additionalData) + "}";
        Intent work = new Intent()
                .putExtra("json_payload", "{\"alert\":\"New songs\",\"title\":\"Music\",\"custom\":" + JSONObject.quote(custom) + "}")
                .putExtra("timestamp", System.currentTimeMillis() / 1000);
        // getDeclaredMethod finds only methods declared on that class, so the lookup targets
        // NotificationExtenderService rather than the subclass, and setAccessible opens the
        // protected method.
        Method onHandleWork = NotificationExtenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(Robolectric.buildService(NotifiService.class).create().get(), work);
        // Runs whatever is queued on the main looper before the manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /**
     * On Android 8 and later the support library hands vibration and lights to the notification
     * channel and clears them on the notification; this records what the builder was given.
     */
    @Implements(Notification.Builder.class)
    public static class RecordingBuilder {
        /**
         * Static so the test can read it after the shadow instance is gone; a null pattern keeps
         * the last recorded one.
         */
        static long[] vibrate;
        /**
         * ORed across calls, so DEFAULT_LIGHTS given in any one call still shows in the bit check.
         */
        static int defaults;

        @RealObject
        private Notification.Builder real;

        @Implementation
        protected Notification.Builder setVibrate(long[] pattern) {
            vibrate = pattern == null ? vibrate : pattern;
            // The @Direct reflector calls the real builder method, so the notification is built
            // just as it would be without the shadow.
            return reflector(BuilderReflector.class, real).setVibrate(pattern);
        }

        @Implementation
        protected Notification.Builder setDefaults(int value) {
            defaults |= value;
            return reflector(BuilderReflector.class, real).setDefaults(value);
        }
    }

    @ForType(Notification.Builder.class)
    interface BuilderReflector {
        @Direct
        Notification.Builder setVibrate(long[] pattern);

        @Direct
        Notification.Builder setDefaults(int value);
    }

    @Test
    @Config(shadows = RecordingBuilder.class)
    public void receivedPushIsRestyled() throws Exception {
        Notification notification = receive(null);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("New songs", shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.logo, notification.getSmallIcon().getResId());
        assertEquals(context.getResources().getColor(R.color.primary), notification.color);
        assertArrayEquals(new long[] {1000, 1000, 1000, 1000, 100}, RecordingBuilder.vibrate);
        // Masks that one bit, so other defaults set alongside it don't affect the check.
        assertEquals(Notification.DEFAULT_LIGHTS, RecordingBuilder.defaults & Notification.DEFAULT_LIGHTS);
    }

    /** Opens the shown push through the SDK's own receiver and returns the Tap start, if any. */
    private static Intent open(String additionalData) throws Exception {
        receive(additionalData).contentIntent.send();
        // Lets the sent intent's work run so any activity starts it causes are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Drains every recorded start and skips the others; null means Tap was never started.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(Tap.class.getName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void openedPushWithTheKeyOpensTapAsANewTask() throws Exception {
        Intent tap = open("{\"key\":\"key\"}");
        // getFlags is compared whole, so exactly these two flags must be set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());
        // A different key value, or no additional data at all, must not start Tap.
        assertNull(open("{\"key\":\"other\"}"));
        assertNull(open(null));
    }
}
