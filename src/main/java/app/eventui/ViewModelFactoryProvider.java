/*
 * Builds a new DialogHelper on each get() from the Activity that its provider returns at that
 * call.
 */
package app.eventui;

import android.app.Activity;

import dagger.internal.Factory;

public final class ViewModelFactoryProvider implements Factory<DialogHelper> {
    private final javax.inject.Provider<Activity> activityProvider;

    public ViewModelFactoryProvider(javax.inject.Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static ViewModelFactoryProvider create(javax.inject.Provider<Activity> activityProvider) {
        return new ViewModelFactoryProvider(activityProvider);
    }

    public static DialogHelper newInstance(Activity activity) {
        return new DialogHelper(activity);
    }

    @Override
    public DialogHelper get() {
        // The Activity is resolved per call, so each DialogHelper is bound to the Activity the
        // provider supplies at that moment.
        return newInstance(activityProvider.get());
    }
}
