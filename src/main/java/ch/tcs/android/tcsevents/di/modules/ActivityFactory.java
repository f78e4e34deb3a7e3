/*
 * Supplies an Activity through a Dagger Factory by asking ElnoZaActivityModule.getActivity() on
 * every get(). Nothing is cached here. The static create and provideActivity let callers build the
 * factory, or fetch the value from a module, without holding an instance.
 */
package ch.tcs.android.tcsevents.di.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the Activity held by ElnoZaActivityModule; the module owns it, the factory only
 * reads it.
 */
public final class ActivityFactory implements Factory<Activity> {

    private final ElnoZaActivityModule provider;

    public ActivityFactory(ElnoZaActivityModule provider) {

        this.provider = provider;
    }

    public static ActivityFactory create(ElnoZaActivityModule provider) {

        return new ActivityFactory(provider);
    }

    public static Activity provideActivity(ElnoZaActivityModule provider) {

        // checkNotNullFromProvides throws a NullPointerException if getActivity() returns null, so
        // an injected site never receives a null Activity.
        return Preconditions.checkNotNullFromProvides(
                provider.getActivity());
    }

    @Override
    public Activity get() {

        return provideActivity(provider);
    }
}
