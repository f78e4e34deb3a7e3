/*
 * A Dagger factory that makes the TCSApplicationStateComponent by passing a TCSComponentsProvider
 * to ModuleProvider.provideApplicationStateComponent.
 */
package app.screen;

import app.di11.ModuleProvider;
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the application state component.
 */
public final class ApplicationStateComponentFactory implements Factory<TCSApplicationStateComponent> {
    private final ModuleProvider module;
    private final Provider<TCSComponentsProvider> componentsProvider;

    public ApplicationStateComponentFactory(ModuleProvider module, Provider<TCSComponentsProvider> componentsProvider) {
        this.module = module;
        this.componentsProvider = componentsProvider;
    }

    public static ApplicationStateComponentFactory create(ModuleProvider module, Provider<TCSComponentsProvider> componentsProvider) {
        return new ApplicationStateComponentFactory(module, componentsProvider);
    }

    @Override
    public TCSApplicationStateComponent get() {
        // The components provider is resolved on each get before the module is called, so every
        // state component is built from whatever provider instance the graph supplies then; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideApplicationStateComponent(componentsProvider.get()));
    }
}
