package app.eventui;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.events2.AppSettings;

public final class SearchProvider implements Factory<EventDisplayFormatter> {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<DateFormatter> linkStylerProvider;

    private final javax.inject.Provider<StreamUrlLoader> linkSettingsProvider;

    private final javax.inject.Provider<Gson> gsonProvider;

    private final javax.inject.Provider<AppSettings> networkStatusProvider;

    public SearchProvider(javax.inject.Provider<Context> contextProvider,
                          javax.inject.Provider<DateFormatter> linkStylerProvider,
                          javax.inject.Provider<StreamUrlLoader> linkSettingsProvider,
                          javax.inject.Provider<Gson> gsonProvider,
                          javax.inject.Provider<AppSettings> networkStatusProvider) {
        this.contextProvider = contextProvider;
        this.linkStylerProvider = linkStylerProvider;
        this.linkSettingsProvider = linkSettingsProvider;
        this.gsonProvider = gsonProvider;
        this.networkStatusProvider = networkStatusProvider;
    }

    public static SearchProvider create(javax.inject.Provider<Context> contextProvider,
                            javax.inject.Provider<DateFormatter> linkStylerProvider,
                            javax.inject.Provider<StreamUrlLoader> linkSettingsProvider,
                            javax.inject.Provider<Gson> gsonProvider,
                            javax.inject.Provider<AppSettings> networkStatusProvider) {
        return new SearchProvider(contextProvider, linkStylerProvider, linkSettingsProvider, gsonProvider, networkStatusProvider);
    }

    /**
     * Returns a new formatter per call; the arguments follow the constructor order of context,
     * DateFormatter, StreamUrlLoader, Gson, AppSettings.
     */
    public static EventDisplayFormatter newInstance(Context context,  DateFormatter linkStyler, StreamUrlLoader linkSettings, Gson gson, AppSettings networkStatus) {
        return new EventDisplayFormatter(context, linkStyler, linkSettings, gson, networkStatus);
    }

    /**
     * All five holders are read on every call, so each get() yields a distinct formatter.
     */
    @Override
    public EventDisplayFormatter get() {
        return newInstance(contextProvider.get(), linkStylerProvider.get(), linkSettingsProvider.get(), gsonProvider.get(), networkStatusProvider.get());
    }
}
