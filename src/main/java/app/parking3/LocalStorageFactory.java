/*
 * Builds a new CountryRepository on each get() from a Context, a LanguageProvider and a Gson, each
 * fetched from its c10.a_2 holder at call time. create mirrors the constructor, and newInstance
 * builds the product from values that are already resolved.
 */
package app.parking3;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.context2.LanguageProvider;

public final class LocalStorageFactory implements Factory<CountryRepository> {
    private final c10.a_2<Context> contextProvider;

    private final c10.a_2<LanguageProvider> sessionManagerProvider;

    private final c10.a_2<Gson> gsonProvider;

    public LocalStorageFactory(c10.a_2<Context> contextProvider,
                               c10.a_2<LanguageProvider> sessionManagerProvider,
                               c10.a_2<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.gsonProvider = gsonProvider;
    }

    public static LocalStorageFactory create(c10.a_2<Context> contextProvider,
                                             c10.a_2<LanguageProvider> sessionManagerProvider,
                                             c10.a_2<Gson> gsonProvider) {
        return new LocalStorageFactory(contextProvider, sessionManagerProvider, gsonProvider);
    }

    public static CountryRepository newInstance(Context context,
                                                LanguageProvider sessionManager, Gson gson) {
        return new CountryRepository(context, sessionManager, gson);
    }

    @Override
    public CountryRepository get() {
        // The argument order is Context, LanguageProvider, Gson, matching newInstance. All three
        // types differ, so the compiler rejects a swap.
        return newInstance(contextProvider.get(), sessionManagerProvider.get(), gsonProvider.get());
    }
}
