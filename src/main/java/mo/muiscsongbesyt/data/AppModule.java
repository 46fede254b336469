package mo.muiscsongbesyt.data;

import android.app.Application;

public class AppModule {

    /**
     * App.onCreate passes itself here; DaggerAppComponent only checks the module for null.
     */
    private Application application;


    public AppModule(Application application) {
        this.application = application;
    }

 }
