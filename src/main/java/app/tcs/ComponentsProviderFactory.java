/*
 * Dagger factory that turns a name string into a TCSComponentsProvider through the module's
 * provideComponentsProvider. The name is read from its provider on every get(); the news component
 * wraps this factory in DoubleCheck and feeds it the cached module id, so there it runs once per
 * component.
 */
package app.tcs;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentsProviderFactory implements Factory<TCSComponentsProvider> {
    private final TcsModuleProvider module;

    private final Provider<String> nameProvider;

    public ComponentsProviderFactory(TcsModuleProvider module, Provider<String> nameProvider) {
        this.module = module;
        this.nameProvider = nameProvider;
    }

    public static ComponentsProviderFactory create(TcsModuleProvider module, Provider<String> nameProvider) {
        return new ComponentsProviderFactory(module, nameProvider);
    }

    public static TCSComponentsProvider provideComponentsProvider(TcsModuleProvider instance, String appName) {
        return Preconditions.checkNotNullFromProvides(instance.provideComponentsProvider(appName));
    }

    @Override
    public TCSComponentsProvider get() {
        return provideComponentsProvider(module, nameProvider.get());
    }
}
