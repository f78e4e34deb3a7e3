package app.gas.injection;

import javax.inject.Provider;

import ch.tcs.android.presentation.main.modules.GasModule;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.MembersInjector;

/**
 * Members injector for GasModule; the field set here must be accessible from this package.
 */
public final class GasModuleMembersInjector implements MembersInjector<GasModule> {
    private final Provider<TCSComponentsProvider> provider;

    public GasModuleMembersInjector(Provider<TCSComponentsProvider> provider) {
        this.provider = provider;
    }

    public static MembersInjector<GasModule> create(Provider<TCSComponentsProvider> provider) {
        return new GasModuleMembersInjector(provider);
    }

    @Override
    public void injectMembers(GasModule instance) {
        injectComponentsProvider(instance, provider.get());
    }


    public static void injectComponentsProvider(GasModule gasModule, TCSComponentsProvider tCSComponentsProvider) {
        // The value is assigned directly, so it must be set before the module uses it.
        gasModule.componentsProvider = tCSComponentsProvider;
    }
}
