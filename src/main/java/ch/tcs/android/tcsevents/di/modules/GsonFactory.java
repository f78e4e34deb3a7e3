/*
 * Provides the Gson that RetrofitFactory can consume by calling EventsApiModule.provideGson on
 * each get(), with no caching.
 */
package ch.tcs.android.tcsevents.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {

    private final EventsApiModule module;

    public GsonFactory(EventsApiModule module) {

        this.module = module;
    }

    public static GsonFactory create(EventsApiModule module) {

        return new GsonFactory(module);
    }

    public static Gson provideGson(EventsApiModule module) {

        // A null return from provideGson throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                module.provideGson());
    }

    @Override
    public Gson get() {

        return provideGson(module);
    }
}
