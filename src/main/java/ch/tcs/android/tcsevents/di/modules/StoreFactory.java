/*
 * Supplies the EventsHolder returned by ElnoZaActivityModule.provideController, calling the module
 * anew on each get() and keeping nothing between calls.
 */
package ch.tcs.android.tcsevents.di.modules;

import app.events2.EventsHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory<EventsHolder> {

    private final ElnoZaActivityModule provider;

    public StoreFactory(ElnoZaActivityModule provider) {

        this.provider = provider;
    }

    public static StoreFactory create(ElnoZaActivityModule provider) {

        return new StoreFactory(provider);
    }

    public static EventsHolder provideStore(ElnoZaActivityModule provider) {

        // Throws a NullPointerException if provideController returns null.
        return Preconditions.checkNotNullFromProvides(
                provider.provideController());
    }

    @Override
    public EventsHolder get() {

        return provideStore(provider);
    }
}
