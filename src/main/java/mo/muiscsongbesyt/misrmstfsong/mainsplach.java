/*
 * Splash screen. On create it checks for a Wi-Fi connection. Without one it shows a dialog that
 * leads to Wi-Fi settings or quits; with one it schedules a move to MainActivity after a fixed
 * delay. Meanwhile it requests a remote JSON config and loads the welcome image named there into
 * the layout's ImageView with Glide. The shared Handler ties the delayed move to the activity's
 * lifetime through onDestroy.
 */
package mo.muiscsongbesyt.misrmstfsong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import mo.muiscsongbesyt.exanpel.MainActivity;
import mo.muiscsongbesyt.misrmstfsrdii1.R;

import org.json.JSONException;
import org.json.JSONObject;

public class mainsplach extends AppCompatActivity
{
    /**
     * Counted from onCreate, not from when the welcome image finishes loading.
     */
    private static int SPLASH_DELAY_MS = 4000;
    RequestQueue requestQueue;
    /**
     * Created on the main thread, so the delayed Runnable also runs there and can start an
     * activity.
     */
    private final Handler handler = new Handler();

    /**
     * The dialog cannot be dismissed with back. Each of its buttons ends the splash with finish,
     * so this path never reaches MainActivity.
     */
    private void showNoWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.dsswifi))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.gowifi), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent wifiSettings = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(wifiSettings);
                        // The splash is closed after opening settings, so coming back from
                        // settings does not repeat the check.
                        finish();
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageview);

        // One queue per activity instance, used only for the config request below.
        requestQueue = Volley.newRequestQueue(this);
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only Wi-Fi counts here. A mobile data connection, or a device without Wi-Fi, still shows
        // the dialog.
        if (mWifi == null || !mWifi.isConnected()) {
            showNoWifiDialog();
        } else {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent i = new Intent(mainsplach.this, MainActivity.class);

                    startActivity(i);

                    finish();
                }
            }, SPLASH_DELAY_MS);
        }

        // Loads the welcome image URL from the remote config and shows it
        JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET,
                "https://content.example/config/shopapp",
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Expects an object "s" that holds a string "welcom". If either is missing,
                    // the JSONException is printed and the image view keeps whatever the layout
                    // gave it.
                    JSONObject settings = response.getJSONObject("s");
                    String imageUrl = settings.getString("welcom");
                    ImageView img = findViewById(R.id.imageView);
                    Glide.with(mainsplach.this.getBaseContext()).load(imageUrl).into(img);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed request is only logged. The splash still moves on through its timer
                // when Wi-Fi is present.
                Log.e("Volley", "Error");
            }
        });
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends also cancels the move to MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
