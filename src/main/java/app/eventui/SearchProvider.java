/*
 * Builds a new EventDisplayFormatter on each get() from five dependencies: a Context, a
 * DateFormatter, a StreamUrlLoader, a Gson and AppSettings. The providers are stored at
 * construction and resolved only inside get(), so each product receives whatever instances they
 * hand out at that moment. newInstance takes already resolved values, and create is a static alias
 * for the constructor.
 */
package app.eventui;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.events2.AppSettings;

public final class SearchProvider implements Factory<EventDisplayFormatter> {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<DateFormatter> dateUtilsProvider;

    private final javax.inject.Provider<StreamUrlLoader> vimeoUtilsProvider;

    private final javax.inject.Provider<Gson> gsonProvider;

    private final javax.inject.Provider<AppSettings> userPreferenceManagerProvider;

    public SearchProvider(javax.inject.Provider<Context> contextProvider,
                          javax.inject.Provider<DateFormatter> dateUtilsProvider,
                          javax.inject.Provider<StreamUrlLoader> vimeoUtilsProvider,
                          javax.inject.Provider<Gson> gsonProvider,
                          javax.inject.Provider<AppSettings> userPreferenceManagerProvider) {
        this.contextProvider = contextProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.vimeoUtilsProvider = vimeoUtilsProvider;
        this.gsonProvider = gsonProvider;
        this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    }

    public static SearchProvider create(javax.inject.Provider<Context> contextProvider,
                            javax.inject.Provider<DateFormatter> dateUtilsProvider,
                            javax.inject.Provider<StreamUrlLoader> vimeoUtilsProvider,
                            javax.inject.Provider<Gson> gsonProvider,
                            javax.inject.Provider<AppSettings> userPreferenceManagerProvider) {
        return new SearchProvider(contextProvider, dateUtilsProvider, vimeoUtilsProvider, gsonProvider, userPreferenceManagerProvider);
    }

    public static EventDisplayFormatter newInstance(Context context,  DateFormatter dateUtils, StreamUrlLoader vimeoUtils, Gson gson, AppSettings userPreferenceManager) {
        return new EventDisplayFormatter(context, dateUtils, vimeoUtils, gson, userPreferenceManager);
    }

    @Override
    public EventDisplayFormatter get() {
        // Argument order follows EventDisplayFormatter's constructor. The five types are distinct,
        // so a swapped argument fails to compile rather than passing the wrong dependency.
        return newInstance(contextProvider.get(), dateUtilsProvider.get(), vimeoUtilsProvider.get(), gsonProvider.get(), userPreferenceManagerProvider.get());
    }
}
