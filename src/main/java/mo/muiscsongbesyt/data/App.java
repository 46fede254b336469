package mo.muiscsongbesyt.data;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;

import mo.muiscsongbesyt.Notification.NotificationOpenedHandler;
import mo.muiscsongbesyt.network.ApiClientFactory;

public class App extends Application {
    private MainActivityInjector appComponent;

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public MainActivityInjector getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext must be set before the handler is registered, because
        // NotificationOpenedHandler reads it through getAppContext.
        appContext = getApplicationContext();
        // If setNetworkModule were left out, the builder would create its own ApiClientFactory.
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .setNetworkModule(new ApiClientFactory())
                .build();
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedHandler())
                .init();


    }
}
