package mo.muiscsongbesyt.network;

public final class ContentServiceModule {
    /**
     * The service is passed to a.a.a_2.a together with a message for the null case.
     */
    public static ContentService provideContentService(ApiClientFactory module) {
        return a.a.a_2.a(module.createService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
