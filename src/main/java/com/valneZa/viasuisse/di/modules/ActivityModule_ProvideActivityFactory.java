/*
 * Dagger factory that returns the module's activity on every get() without caching it;
 * DaggerActivityComponent adds the caching.
 */
package com.valneZa.viasuisse.di.modules;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Dagger factory for ActivityModule.provideActivity: hands out the module's activity.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityModule_ProvideActivityFactory(ActivityModule module) {
        // The assert only runs when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        Activity provided = module.provideActivity();
        // A null activity from the module throws NullPointerException here.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityModule_ProvideActivityFactory(module);
    }
}
