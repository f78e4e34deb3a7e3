/*
 * A Dagger factory that asks ModuleProvider for the SDK's TCSApplicationStateManager; it takes no
 * dependencies.
 */
package app.screen;

import app.di11.ModuleProvider;
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the SDK's application state manager.
 */
public final class ApplicationStateManagerFactory implements Factory<TCSApplicationStateManager> {
    private final ModuleProvider module;

    public ApplicationStateManagerFactory(ModuleProvider module) {
        this.module = module;
    }

    public static ApplicationStateManagerFactory create(ModuleProvider module) {
        return new ApplicationStateManagerFactory(module);
    }

    @Override
    public TCSApplicationStateManager get() {
        // Calls the module on every get; a null from provideApplicationStateManager throws
        // NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideApplicationStateManager());
    }
}
