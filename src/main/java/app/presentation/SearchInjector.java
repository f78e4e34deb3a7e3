/*
 * Injects a components provider and a ViewModelProvider.Factory into a SupportMailFragment.
 * injectMembers resolves both stored providers and writes the values into the fragment's fields
 * through the two static helpers. The helpers can also be called on their own to set one field at
 * a time.
 */
package app.presentation;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.MembersInjector;

public final class SearchInjector implements MembersInjector<SupportMailFragment> {
    private final Provider<TCSComponentsProvider> componentsProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SearchInjector(Provider<TCSComponentsProvider> componentsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.componentsProvider = componentsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SupportMailFragment> create(Provider<TCSComponentsProvider> componentsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new SearchInjector(componentsProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SupportMailFragment instance) {
        // The components provider is set before the view model factory, and each helper overwrites
        // any value the field already held.
        injectProvider(instance, componentsProvider.get());
        injectFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectProvider(SupportMailFragment fragment, TCSComponentsProvider componentsProvider) {
        fragment.componentsProvider = componentsProvider;
    }

    /**
     * Assigns the factory straight to the fragment field; the value is not checked for null.
     */
    public static void injectFactory(SupportMailFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

}
