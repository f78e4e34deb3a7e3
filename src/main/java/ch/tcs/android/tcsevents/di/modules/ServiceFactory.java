/*
 * Supplies an EventsNavigator, whatever the class name suggests, by calling provideRouter on
 * ElnoZaActivityModule for every get().
 */
package ch.tcs.android.tcsevents.di.modules;

import app.events.navigation.EventsNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<EventsNavigator> {

    private final ElnoZaActivityModule provider;

    public ServiceFactory(ElnoZaActivityModule provider) {

        this.provider = provider;
    }

    public static ServiceFactory create(ElnoZaActivityModule provider) {

        return new ServiceFactory(provider);
    }

    public static EventsNavigator provideService(ElnoZaActivityModule provider) {

        // A null router from the module throws a NullPointerException here rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(
                provider.provideRouter());
    }

    @Override
    public EventsNavigator get() {

        return provideService(provider);
    }
}
