/*
 * Builds a new EventsUrlProvider on every get() from a Gson, a FirebaseRemoteConfig and a
 * LanguageProvider. Each of these is pulled from its injected provider at call time. newInstance
 * builds the product directly from ready values, and get() only resolves the three providers and
 * delegates to it. create is a static alias for the constructor.
 */
package app.eventui;

import app.context2.LanguageProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class EventsSessionProvider implements Factory<EventsUrlProvider> {
    private final javax.inject.Provider<Gson> gsonProvider;

    private final javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

    private final javax.inject.Provider<LanguageProvider> appLanguageProviderProvider;

    public EventsSessionProvider(javax.inject.Provider<Gson> gsonProvider,
                                 javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider,
                                 javax.inject.Provider<LanguageProvider> appLanguageProviderProvider) {
        this.gsonProvider = gsonProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.appLanguageProviderProvider = appLanguageProviderProvider;
    }

    public static EventsSessionProvider create(javax.inject.Provider<Gson> gsonProvider,
                                     javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider,
                                     javax.inject.Provider<LanguageProvider> appLanguageProviderProvider) {
        return new EventsSessionProvider(gsonProvider, remoteConfigProvider, appLanguageProviderProvider);
    }

    public static EventsUrlProvider newInstance(
            Gson gson, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, LanguageProvider appLanguageProvider) {
        return new EventsUrlProvider(gson, remoteConfig, appLanguageProvider);
    }

    @Override
    public EventsUrlProvider get() {
        // All three dependency types differ, so a mix-up in this argument order is caught by the
        // compiler rather than passing the wrong object.
        return newInstance(gsonProvider.get(), remoteConfigProvider.get(), appLanguageProviderProvider.get());
    }
}
