/*
 * A Dagger Factory for AndroidPermissionManager. get() pulls the dialog host, the dashboard state
 * listeners and the application state manager from their providers and builds a new manager each
 * time. create() wraps the providers, and newInstance() builds from values already at hand.
 */
package app.permissions;

import app.dialog.PermissionDialogHost;
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import dagger.internal.Factory;
import dashboard.DashboardStateListeners;
import javax.inject.Provider;
import og.permissions.AndroidPermissionManager;

/**
 * Makes the AndroidPermissionManager from the dialog host and both state managers.
 */
public final class AndroidPermissionManagerImplFactory implements Factory<AndroidPermissionManager> {
  /**
   * Providers are held rather than their values, so each get() asks them again and this class
   * shares no instance between managers.
   */
  private final Provider<PermissionDialogHost> tcsDialogHelperProvider;

  private final Provider<DashboardStateListeners> tcsDashboardStateManagerProvider;

  private final Provider<TCSApplicationStateManager> tcsApplicationStateManagerProvider;

  public AndroidPermissionManagerImplFactory(Provider<PermissionDialogHost> tcsDialogHelperProvider, Provider<DashboardStateListeners> tcsDashboardStateManagerProvider, Provider<TCSApplicationStateManager> tcsApplicationStateManagerProvider) {
    this.tcsDialogHelperProvider = tcsDialogHelperProvider;
    this.tcsDashboardStateManagerProvider = tcsDashboardStateManagerProvider;
    this.tcsApplicationStateManagerProvider = tcsApplicationStateManagerProvider;
  }

  @Override
  public AndroidPermissionManager get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order. A
    // provider that throws stops creation before any manager exists.
    return newInstance(tcsDialogHelperProvider.get(), tcsDashboardStateManagerProvider.get(), tcsApplicationStateManagerProvider.get());
  }

  public static AndroidPermissionManagerImplFactory create(Provider<PermissionDialogHost> tcsDialogHelperProvider, Provider<DashboardStateListeners> tcsDashboardStateManagerProvider, Provider<TCSApplicationStateManager> tcsApplicationStateManagerProvider) {
    return new AndroidPermissionManagerImplFactory(tcsDialogHelperProvider, tcsDashboardStateManagerProvider, tcsApplicationStateManagerProvider);
  }

  /**
   * Bypasses the providers when the caller already has all three values.
   */
  public static AndroidPermissionManager newInstance(PermissionDialogHost tcsDialogHelper, DashboardStateListeners tcsDashboardStateManager, TCSApplicationStateManager tcsApplicationStateManager) {
    return new AndroidPermissionManager(tcsDialogHelper, tcsDashboardStateManager, tcsApplicationStateManager);
  }
}
