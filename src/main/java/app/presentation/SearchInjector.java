package app.presentation;

import androidx.lifecycle.ViewModelProvider;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.MembersInjector;

/**
 * Field injector for SupportMailFragment. Each static method writes directly to one fragment
 * field.
 */
public final class SearchInjector implements MembersInjector<SupportMailFragment> {

    /**
     * This must run before the fragment reads componentsProvider.
     */
    public static void injectProvider(SupportMailFragment fragment, TCSComponentsProvider componentsProvider) {
        fragment.componentsProvider = componentsProvider;
    }

    public static void injectFactory(SupportMailFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

}
