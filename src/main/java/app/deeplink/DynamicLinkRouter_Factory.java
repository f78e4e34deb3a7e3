/*
 * A dependency-injection factory for DynamicLinkRouter. get() fetches a ModulesManager and a
 * TCSComponentsProvider from their providers on every call and hands both to newInstance, which
 * calls the constructor. Both providers are read only when get runs; create merely stores them.
 * newInstance passes the arguments in constructor order, modules manager first.
 */
package app.deeplink;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import modules.ModulesManager;

/**
 * Creates a DynamicLinkRouter on each get().
 */
public final class DynamicLinkRouter_Factory implements Factory<DynamicLinkRouter> {
  private final Provider<ModulesManager> modulesManagerProvider;
  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  public DynamicLinkRouter_Factory(Provider<ModulesManager> modulesManagerProvider, Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.modulesManagerProvider = modulesManagerProvider;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  @Override
  public DynamicLinkRouter get() {
    return newInstance(modulesManagerProvider.get(), componentsProviderProvider.get());
  }

  public static DynamicLinkRouter_Factory create(Provider<ModulesManager> modulesManagerProvider, Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new DynamicLinkRouter_Factory(modulesManagerProvider, componentsProviderProvider);
  }

  public static DynamicLinkRouter newInstance(ModulesManager modulesManager, TCSComponentsProvider componentsProvider) {
    return new DynamicLinkRouter(modulesManager, componentsProvider);
  }
}
