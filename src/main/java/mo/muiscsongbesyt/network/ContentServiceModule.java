package mo.muiscsongbesyt.network;

import dagger.internal.Preconditions;

public final class ContentServiceModule {
    /**
     * The service is passed to Preconditions.checkNotNull together with a message for the null case.
     */
    public static ContentService provideContentService(ApiClientFactory module) {
        return Preconditions.checkNotNull(module.createService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
