/*
 * Builds a GpsComponent from the application state manager and the permission manager in Dagger's
 * factory form. create() stores both providers, get() takes one instance from each, and
 * newInstance passes them to the constructor in that order.
 */
package app.components2;

import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the location component the modules get.
 */
public final class GpsComponentCreator implements Factory<GpsComponent> {
  private final Provider<TCSApplicationStateManager> appStateManagerProvider;

  private final Provider<TCSAndroidPermissionManager> androidPermissionManagerProvider;

  public GpsComponentCreator(Provider<TCSApplicationStateManager> appStateManagerProvider, Provider<TCSAndroidPermissionManager> androidPermissionManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.androidPermissionManagerProvider = androidPermissionManagerProvider;
  }

  @Override
  public GpsComponent get() {
    // Arguments are evaluated left to right, so the state manager is fetched before the permission
    // manager. ApplicationStateComponentCreator also asks for this state manager type.
    return newInstance(appStateManagerProvider.get(), androidPermissionManagerProvider.get());
  }

  public static GpsComponentCreator create(Provider<TCSApplicationStateManager> appStateManagerProvider, Provider<TCSAndroidPermissionManager> androidPermissionManagerProvider) {
    return new GpsComponentCreator(appStateManagerProvider, androidPermissionManagerProvider);
  }

  /**
   * The two parameter types differ, so a swapped call is a type error.
   */
  public static GpsComponent newInstance(TCSApplicationStateManager appStateManager, TCSAndroidPermissionManager androidPermissionManager) {
    return new GpsComponent(appStateManager, androidPermissionManager);
  }
}
