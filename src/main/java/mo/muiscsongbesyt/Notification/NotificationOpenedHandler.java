package mo.muiscsongbesyt.Notification;

import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import mo.muiscsongbesyt.applicatio.Tap;
import mo.muiscsongbesyt.data.App;

import org.json.JSONObject;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    /**
     * Opens the Tap screen when the opened notification carries the custom key.
     *
     * @param result The notification opened.
     */

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {

        // customData may be null, so optString is reached only when the notification carries it.
        JSONObject customData = result.notification.payload.additionalData;

    if (customData != null) {

        String customKey = customData.optString("key", null); // Backup value is set to null

        // If key is set in the additionalData of the notification, handle it
        if (customKey != null && customKey.equals ("key")) {
            Log.i("OneSignalExample", "customkey set with value: " + customKey);
            Intent intent = new Intent (App.getAppContext(), Tap.class);
            // NEW_TASK is required because the start comes from the application context, not an
            // Activity. CLEAR_TASK drops any existing task, so Tap becomes its only screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            App.getAppContext().startActivity(intent);
        }
    }

    }
}
