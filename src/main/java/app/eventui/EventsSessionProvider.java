package app.eventui;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class EventsSessionProvider implements Factory<EventsUrlProvider> {
    private final c10.a_2<Gson> gsonProvider;

    private final c10.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider;

    private final c10.a_2<LanguageProvider> linkClickTrackerProvider;

    public EventsSessionProvider(c10.a_2<Gson> gsonProvider,
                                 c10.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider,
                                 c10.a_2<LanguageProvider> linkClickTrackerProvider) {
        this.gsonProvider = gsonProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.linkClickTrackerProvider = linkClickTrackerProvider;
    }

    public static EventsSessionProvider create(c10.a_2<Gson> gsonProvider,
                                     c10.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider,
                                     c10.a_2<LanguageProvider> linkClickTrackerProvider) {
        return new EventsSessionProvider(gsonProvider, remoteConfigProvider, linkClickTrackerProvider);
    }

    /**
     * Creates a new EventsUrlProvider each call from Gson, the remote config and the language
     * provider, in constructor order.
     */
    public static EventsUrlProvider newInstance(
            Gson gson, com.google.firebase.remoteconfig.a_2 remoteConfig, LanguageProvider linkClickTracker) {
        return new EventsUrlProvider(gson, remoteConfig, linkClickTracker);
    }

    /**
     * No instance is cached; every get() reads the three holders again.
     */
    @Override
    public EventsUrlProvider get() {
        return newInstance(gsonProvider.get(), remoteConfigProvider.get(), linkClickTrackerProvider.get());
    }
}
