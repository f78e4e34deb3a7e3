/*
 * Creates a new EmergencyLocationProvider on each get() from four providers: the Activity, the
 * permission manager, the components provider and the location resolver. The values are fetched in
 * that order and passed to newInstance, which calls the constructor in the same order. create()
 * wraps the providers into a factory, and newInstance serves callers that already hold all four
 * objects. Nothing is cached, so each call yields a distinct instance.
 */
package di.presenter;

import android.app.Activity;

import app.deviceinfo.EmergencyLocationResolver;
import javax.inject.Provider;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;

public final class PresenterFactory implements Factory<EmergencyLocationProvider> {
  private final Provider<Activity> activityProvider;

  private final Provider<TCSAndroidPermissionManager> permissionManagerProvider;

  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<EmergencyLocationResolver> locationResolverProvider;

  public PresenterFactory(Provider<Activity> activityProvider,
      Provider<TCSAndroidPermissionManager> permissionManagerProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<EmergencyLocationResolver> locationResolverProvider) {
    this.activityProvider = activityProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.componentsProvider = componentsProvider;
    this.locationResolverProvider = locationResolverProvider;
  }

  @Override
  public EmergencyLocationProvider get() {
    // The Activity is read from its provider at call time, so each instance receives whichever
    // Activity that provider returns then.
    return newInstance(activityProvider.get(), permissionManagerProvider.get(), componentsProvider.get(), locationResolverProvider.get());
  }

  public static PresenterFactory create(Provider<Activity> activityProvider,
      Provider<TCSAndroidPermissionManager> permissionManagerProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<EmergencyLocationResolver> locationResolverProvider) {
    return new PresenterFactory(activityProvider, permissionManagerProvider, componentsProvider, locationResolverProvider);
  }

  public static EmergencyLocationProvider newInstance(Activity activity,
      TCSAndroidPermissionManager permissionManager, TCSComponentsProvider componentsProvider,
      EmergencyLocationResolver locationResolver) {
    return new EmergencyLocationProvider(activity, permissionManager, componentsProvider, locationResolver);
  }
}
