/*
 * A Dagger factory that returns ModuleProvider.provideComponentsProvider on each get, with no
 * dependencies of its own.
 */
package app.screen;

import app.di11.ModuleProvider;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's components provider, set up under the module's id.
 */
public final class ComponentsProviderFactory implements Factory<TCSComponentsProvider> {
    private final ModuleProvider module;

    public ComponentsProviderFactory(ModuleProvider module) {
        this.module = module;
    }

    public static ComponentsProviderFactory create(ModuleProvider module) {
        return new ComponentsProviderFactory(module);
    }

    @Override
    public TCSComponentsProvider get() {
        // A null from the module throws NullPointerException rather than reaching injected code.
        return Preconditions.checkNotNullFromProvides(module.provideComponentsProvider());
    }
}
