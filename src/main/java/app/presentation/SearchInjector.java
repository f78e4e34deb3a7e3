package app.presentation;

import androidx.lifecycle.ViewModelProvider;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for SupportMailFragment. Each static method writes directly to one fragment
 * field.
 */
public final class SearchInjector implements MembersInjector<SupportMailFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    private final Provider<TCSComponentsProvider> componentsProvider;

    public SearchInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<TCSComponentsProvider> componentsProvider) {
        this.factoryProvider = factoryProvider;
        this.componentsProvider = componentsProvider;
    }

    public static MembersInjector<SupportMailFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<TCSComponentsProvider> componentsProvider) {
        return new SearchInjector(factoryProvider, componentsProvider);
    }

    @Override
    public void injectMembers(SupportMailFragment instance) {
        injectFactory(instance, factoryProvider.get());
        injectProvider(instance, componentsProvider.get());
    }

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
