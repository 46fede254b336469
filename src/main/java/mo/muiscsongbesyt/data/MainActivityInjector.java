package mo.muiscsongbesyt.data;

import mo.muiscsongbesyt.exanpel.MainActivity;

public interface MainActivityInjector {

    /**
     * DaggerAppComponent implements this by setting the activity's content service.
     */
    void injectMembers(MainActivity activity);
}
