package app.presentation;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.MembersInjector;

/**
 * Field injector for SupportMailFragment. Each static method writes directly to one fragment
 * field.
 */
public final class SearchInjector implements MembersInjector<SupportMailFragment> {
    private final Provider<TCSComponentsProvider> provider0;
    private final Provider<ViewModelProvider.Factory> provider1;

    public SearchInjector(Provider<TCSComponentsProvider> provider0, Provider<ViewModelProvider.Factory> provider1) {
        this.provider0 = provider0;
        this.provider1 = provider1;
    }

    public static MembersInjector<SupportMailFragment> create(Provider<TCSComponentsProvider> provider0, Provider<ViewModelProvider.Factory> provider1) {
        return new SearchInjector(provider0, provider1);
    }

    @Override
    public void injectMembers(SupportMailFragment instance) {
        injectProvider(instance, provider0.get());
        injectFactory(instance, provider1.get());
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
