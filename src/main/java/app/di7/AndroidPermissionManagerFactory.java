/*
 * Turns an AndroidPermissionManager into the framework's TCSAndroidPermissionManager via
 * TCSSDKModule.provideTCSAndroidPermissionManager. get() draws the manager from the provider and
 * delegates to the static provide, which performs the conversion and the null check.
 */
package app.di7;

import og.permissions.AndroidPermissionManager;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AndroidPermissionManagerFactory implements
    Factory<TCSAndroidPermissionManager> {
  private final TCSSDKModule module;

  private final Provider<AndroidPermissionManager> provider;

  /**
   * Only stores the module and provider; nothing is resolved until get() runs, so building the
   * factory has no side effects.
   */
  public AndroidPermissionManagerFactory(TCSSDKModule module,
      Provider<AndroidPermissionManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every call resolves the provider again before delegating.
   */
  @Override
  public TCSAndroidPermissionManager get() {
    return provide(module, provider.get());
  }

  public static AndroidPermissionManagerFactory create(
      TCSSDKModule module,
      Provider<AndroidPermissionManager> provider) {
    return new AndroidPermissionManagerFactory(module, provider)
        ;
  }

  /**
   * Static so generated components can call it with an already-resolved manager; a null module
   * result throws NullPointerException.
   */
  public static TCSAndroidPermissionManager provide(TCSSDKModule module,
      AndroidPermissionManager androidPermissionManager) {
    return Preconditions.checkNotNullFromProvides(
        module.provideTCSAndroidPermissionManager(androidPermissionManager));
  }
}
