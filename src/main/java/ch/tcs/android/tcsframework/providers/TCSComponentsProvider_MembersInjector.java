/*
 * Dagger members injector that writes a TCSPermissionManager and a TCSComponentsProviderHelper
 * straight into the fields of an existing TCSComponentsProvider. injectMembers takes one value
 * from each provider, and the static inject methods do the assignments.
 * TCSComponentsProvider_Factory also calls those static methods, so both paths set the fields the
 * same way.
 */
package ch.tcs.android.tcsframework.providers;

import ch.tcs.android.tcsframework.managers.permissions.TCSPermissionManager;

import dagger.MembersInjector;

public final class TCSComponentsProvider_MembersInjector implements MembersInjector<TCSComponentsProvider> {
  private final javax.inject.Provider<TCSPermissionManager> tcsPermissionManagerProvider;

  private final javax.inject.Provider<TCSComponentsProviderHelper> componentsProviderHelperProvider;

  public TCSComponentsProvider_MembersInjector(
      javax.inject.Provider<TCSPermissionManager> tcsPermissionManagerProvider,
      javax.inject.Provider<TCSComponentsProviderHelper> componentsProviderHelperProvider) {
    this.tcsPermissionManagerProvider = tcsPermissionManagerProvider;
    this.componentsProviderHelperProvider = componentsProviderHelperProvider;
  }

  public static MembersInjector<TCSComponentsProvider> create(
      javax.inject.Provider<TCSPermissionManager> tcsPermissionManagerProvider,
      javax.inject.Provider<TCSComponentsProviderHelper> componentsProviderHelperProvider) {
    return new TCSComponentsProvider_MembersInjector(tcsPermissionManagerProvider, componentsProviderHelperProvider);
  }

  @Override
  public void injectMembers(TCSComponentsProvider instance) {
    // Sets the permission manager first, then the helper; a second injectMembers call on the same
    // instance overwrites both fields.
    injectTcsPermissionManager(instance, tcsPermissionManagerProvider.get());
    injectComponentsProviderHelper(instance, componentsProviderHelperProvider.get());
  }

  public static void injectTcsPermissionManager(TCSComponentsProvider instance,
      TCSPermissionManager tcsPermissionManager) {
    // Direct field write, so the field must not be private and must be visible from this package.
    instance.tcsPermissionManager = tcsPermissionManager;
  }

  public static void injectComponentsProviderHelper(TCSComponentsProvider instance,
      TCSComponentsProviderHelper componentsProviderHelper) {
    instance.componentsProviderHelper = componentsProviderHelper;
  }
}
