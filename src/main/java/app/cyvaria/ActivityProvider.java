/*
 * Supplies the Activity held by a CyvaRiaActivityHolder. get() reads it from the holder on each
 * call, and checkNotNullFromProvides throws when the holder returns null instead of passing the
 * null on to the caller.
 */
package app.cyvaria;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
    private final CyvaRiaActivityHolder component;

    public ActivityProvider(CyvaRiaActivityHolder component) {
        this.component = component;
    }

    public static ActivityProvider create(CyvaRiaActivityHolder component) {
        return new ActivityProvider(component);
    }

    public static Activity provideActivity(CyvaRiaActivityHolder instance) {
        return Preconditions.checkNotNullFromProvides(instance.getActivity());
    }

    @Override
    public Activity get() {
        return provideActivity(component);
    }
}
