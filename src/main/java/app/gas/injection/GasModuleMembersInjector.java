/*
 * Fills the componentsProvider field of an existing GasModule: injectMembers fetches a
 * TCSComponentsProvider from the stored provider and passes it to the static
 * injectComponentsProvider, which assigns it directly.
 */
package app.gas.injection;

import ch.tcs.android.presentation.main.modules.GasModule;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.MembersInjector;

public final class GasModuleMembersInjector implements MembersInjector<GasModule> {
    private final javax.inject.Provider<TCSComponentsProvider> componentsProvider;

    public GasModuleMembersInjector(javax.inject.Provider<TCSComponentsProvider> componentsProvider) {
        this.componentsProvider = componentsProvider;
    }

    @Override
    public void injectMembers(GasModule instance) {
        injectComponentsProvider(instance, componentsProvider.get());
    }

    public static void injectComponentsProvider(GasModule gasModule, TCSComponentsProvider tCSComponentsProvider) {
        // This is a direct field write, so the field must be public, as GasModule sits in another
        // package.
        gasModule.componentsProvider = tCSComponentsProvider;
    }
}
