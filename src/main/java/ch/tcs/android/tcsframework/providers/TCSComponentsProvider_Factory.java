/*
 * Dagger factory that builds TCSComponentsProvider with its no-argument constructor and then fills
 * its two fields through TCSComponentsProvider_MembersInjector. Each get() call asks both
 * providers again, so whether the manager and helper are shared depends on how those providers are
 * scoped.
 */
package ch.tcs.android.tcsframework.providers;

import javax.inject.Provider;

import ch.tcs.android.tcsframework.managers.permissions.TCSPermissionManager;

import dagger.internal.Factory;

public final class TCSComponentsProvider_Factory implements Factory<TCSComponentsProvider> {
  private final Provider<TCSPermissionManager> tcsPermissionManagerProvider;

  private final Provider<TCSComponentsProviderHelper> componentsProviderHelperProvider;

  public TCSComponentsProvider_Factory(
      Provider<TCSPermissionManager> tcsPermissionManagerProvider,
      Provider<TCSComponentsProviderHelper> componentsProviderHelperProvider) {
    this.tcsPermissionManagerProvider = tcsPermissionManagerProvider;
    this.componentsProviderHelperProvider = componentsProviderHelperProvider;
  }

  @Override
  public TCSComponentsProvider get() {
    // Field injection: the instance exists before its dependencies are set, so the
    // TCSComponentsProvider constructor sees both fields still null.
    TCSComponentsProvider instance = newInstance();
    TCSComponentsProvider_MembersInjector.injectTcsPermissionManager(instance, tcsPermissionManagerProvider.get());
    TCSComponentsProvider_MembersInjector.injectComponentsProviderHelper(instance, componentsProviderHelperProvider.get());
    return instance;
  }

  public static TCSComponentsProvider_Factory create(
      Provider<TCSPermissionManager> tcsPermissionManagerProvider,
      Provider<TCSComponentsProviderHelper> componentsProviderHelperProvider) {
    return new TCSComponentsProvider_Factory(tcsPermissionManagerProvider, componentsProviderHelperProvider);
  }

  /**
   * Creates a bare instance with neither field set; callers must inject both before use.
   */
  public static TCSComponentsProvider newInstance() {
    return new TCSComponentsProvider();
  }
}
