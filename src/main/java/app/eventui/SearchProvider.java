package app.eventui;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.events2.AppSettings;

public final class SearchProvider implements Factory<EventDisplayFormatter> {
    private final c10.a_2<Context> contextProvider;

    private final c10.a_2<DateFormatter> linkStylerProvider;

    private final c10.a_2<StreamUrlLoader> linkSettingsProvider;

    private final c10.a_2<Gson> gsonProvider;

    private final c10.a_2<AppSettings> networkStatusProvider;

    public SearchProvider(c10.a_2<Context> contextProvider,
                          c10.a_2<DateFormatter> linkStylerProvider,
                          c10.a_2<StreamUrlLoader> linkSettingsProvider,
                          c10.a_2<Gson> gsonProvider,
                          c10.a_2<AppSettings> networkStatusProvider) {
        this.contextProvider = contextProvider;
        this.linkStylerProvider = linkStylerProvider;
        this.linkSettingsProvider = linkSettingsProvider;
        this.gsonProvider = gsonProvider;
        this.networkStatusProvider = networkStatusProvider;
    }

    public static SearchProvider create(c10.a_2<Context> contextProvider,
                            c10.a_2<DateFormatter> linkStylerProvider,
                            c10.a_2<StreamUrlLoader> linkSettingsProvider,
                            c10.a_2<Gson> gsonProvider,
                            c10.a_2<AppSettings> networkStatusProvider) {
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
