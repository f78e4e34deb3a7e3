/*
 * Builds the EventsApi by handing a Retrofit, taken from retrofitProvider, to
 * EventsApiModule.createEventsApi. That Retrofit comes from whatever binding backs the provider,
 * such as RetrofitFactory's. Nothing is stored between calls, so each get() resolves Retrofit and
 * calls the module again.
 */
package ch.tcs.android.tcsevents.di.modules;

import javax.inject.Provider;

import ch.tcs.android.tcsevents.data.network.api.EventsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsApiFactory implements Factory<EventsApi> {

    private final EventsApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public EventsApiFactory(
            EventsApiModule module,
            Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static EventsApiFactory create(
            EventsApiModule module,
            Provider<Retrofit> retrofitProvider) {

        return new EventsApiFactory(module, retrofitProvider);
    }

    public static EventsApi provideEventsApi(
            EventsApiModule module,
            Retrofit retrofit) {

        return Preconditions.checkNotNullFromProvides(
                module.createEventsApi(retrofit));
    }

    @Override
    public EventsApi get() {

        // The provider is resolved inside get() rather than in the constructor, so Retrofit is
        // built only when an EventsApi is requested.
        return provideEventsApi(module, retrofitProvider.get());
    }
}
