/*
 * Builds a new RemoteConfigUrls on each get() from a Gson, a LanguageProvider and the remoteconfig
 * a_2 value, each read from its c10.a_2 holder at call time. create mirrors the constructor, and
 * newInstance builds the product from resolved values.
 */
package app.parking3;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.context2.LanguageProvider;

public final class RemoteConfigFactory implements Factory<RemoteConfigUrls> {
    private final c10.a_2<Gson> gsonProvider;

    private final c10.a_2<LanguageProvider> sessionManagerProvider;

    private final c10.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider;

    public RemoteConfigFactory(c10.a_2<Gson> gsonProvider,
                               c10.a_2<LanguageProvider> sessionManagerProvider,
                               c10.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider) {
        this.gsonProvider = gsonProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static RemoteConfigFactory create(c10.a_2<Gson> gsonProvider,
                                             c10.a_2<LanguageProvider> sessionManagerProvider,
                                             c10.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider) {
        return new RemoteConfigFactory(gsonProvider, sessionManagerProvider, remoteConfigProvider);
    }

    /**
     * Parameter order here is Gson, LanguageProvider, then the remoteconfig value, which differs
     * from EventsSessionProvider's order. Callers must follow this signature.
     */
    public static RemoteConfigUrls newInstance(Gson gson,
                                                            LanguageProvider sessionManager, com.google.firebase.remoteconfig.a_2 remoteConfig) {
        return new RemoteConfigUrls(gson, sessionManager, remoteConfig);
    }

    @Override
    public RemoteConfigUrls get() {
        // All three holders are resolved on every call; no product is cached.
        return newInstance(gsonProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get());
    }
}
