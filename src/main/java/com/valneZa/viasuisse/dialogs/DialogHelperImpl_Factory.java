/*
 * Dagger Factory that creates a new DialogHelperImpl on each get(), passing in the Activity from
 * the given provider. create() returns it as a Factory.
 */
package com.valneZa.viasuisse.dialogs;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogHelperImpl_Factory implements Factory<DialogHelperImpl> {
    private final Provider<Activity> activityProvider;

    public DialogHelperImpl_Factory(Provider<Activity> activityProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public DialogHelperImpl get() {
        return new DialogHelperImpl(activityProvider.get());
    }

    public static Factory<DialogHelperImpl> create(Provider<Activity> activityProvider) {
        return new DialogHelperImpl_Factory(activityProvider);
    }
}
