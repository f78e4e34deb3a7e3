/*
 * Exposes the app's PermissionManager as the framework's TCSPermissionManager through
 * TCSSDKModule.providePermissionManager. get() pulls the manager from the provider and passes it
 * to the static provide, which performs the module call and the null check.
 */
package app.di7;

import app.permissions.PermissionManager;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import ch.tcs.android.tcsframework.managers.permissions.TCSPermissionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionManagerFactory implements Factory<TCSPermissionManager> {
  private final TCSSDKModule module;

  private final Provider<PermissionManager> provider;

  public PermissionManagerFactory(TCSSDKModule module,
      Provider<PermissionManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is asked on every call, so repeated get() calls repeat the module call as well.
   */
  @Override
  public TCSPermissionManager get() {
    return provide(module, provider.get());
  }

  public static PermissionManagerFactory create(
      TCSSDKModule module,
      Provider<PermissionManager> provider) {
    return new PermissionManagerFactory(module, provider)
        ;
  }

  /**
   * A null TCSPermissionManager from the module raises NullPointerException.
   */
  public static TCSPermissionManager provide(TCSSDKModule module, PermissionManager permissionManager) {
    return Preconditions.checkNotNullFromProvides(
        module.providePermissionManager(permissionManager));
  }
}
