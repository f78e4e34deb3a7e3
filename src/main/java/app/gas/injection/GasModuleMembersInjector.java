package app.gas.injection;

import ch.tcs.android.presentation.main.modules.GasModule;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import py.a_2;

/**
 * Members injector for GasModule; the field set here must be accessible from this package.
 */
public final class GasModuleMembersInjector implements a_2<GasModule> {

    public static void injectComponentsProvider(GasModule gasModule, TCSComponentsProvider tCSComponentsProvider) {
        // The value is assigned directly, so it must be set before the module uses it.
        gasModule.componentsProvider2 = tCSComponentsProvider;
    }
}
