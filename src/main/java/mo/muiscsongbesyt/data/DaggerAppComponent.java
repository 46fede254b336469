package mo.muiscsongbesyt.data;

import dagger.internal.Preconditions;

import mo.muiscsongbesyt.exanpel.MainActivity;
import mo.muiscsongbesyt.exanpel.PlayerInjector;
import mo.muiscsongbesyt.network.ApiClientFactory;
import mo.muiscsongbesyt.network.ContentServiceModule;

public final class DaggerAppComponent implements MainActivityInjector {
    private ApiClientFactory networkModule;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerAppComponent(Builder builder) {
        this.initialize(builder);
    }

    private void initialize(DaggerAppComponent.Builder builder) {
        this.networkModule = builder.networkModule;
    }

    /**
     * A new ContentService is built on every injection, because provideContentService calls
     * createService each time.
     */
    private MainActivity injectActivity(MainActivity instance) {
        PlayerInjector.injectPlayer(instance, ContentServiceModule.provideContentService(networkModule));
        return instance;
    }

    @Override
    public void injectMembers(MainActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private ApiClientFactory networkModule;

        private Builder() {
        }

        public MainActivityInjector build() {
            // A missing network module is replaced with a new ApiClientFactory, so the component
            // is never built with it null.
            if (networkModule == null) {
                this.networkModule = new ApiClientFactory();
            }
            return new DaggerAppComponent(this);
        }

        public DaggerAppComponent.Builder setNetworkModule(ApiClientFactory networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * @deprecated The app module instance is not used; it is only checked for null.
         */
        @Deprecated
        public DaggerAppComponent.Builder setAppModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
