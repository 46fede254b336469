package mo.muiscsongbesyt.misrmstfsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import mo.muiscsongbesyt.misrmstfsrdii1.R;

@RunWith(RobolectricTestRunner.class)
public class mainsplachTest {

    static void setWifi(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
    }

    private AlertDialog startWithoutWifi(mainsplach[] splash) {
        setWifi(false);
        splash[0] = Robolectric.buildActivity(mainsplach.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash[0].getString(R.string.dsswifi),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void withoutWifiGoWifiOpensSettingsAndFinishes() {
        mainsplach[] splash = new mainsplach[1];
        startWithoutWifi(splash).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash[0]).getNextStartedActivity().getAction());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void withoutWifiCancelFinishes() {
        mainsplach[] splash = new mainsplach[1];
        startWithoutWifi(splash).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash[0]).getNextStartedActivity());
        assertTrue(splash[0].isFinishing());
    }
}
