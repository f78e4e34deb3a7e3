/*
 * Wraps the permission manager from its provider in a new PermissionHelper on every get().
 */
package injection;

import app.zaltevel.PermissionHelper;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of PermissionHelper; each get() reads its inputs from their providers. */
public final class PermissionHelperFactory implements Factory<PermissionHelper> {
  private final Provider<TCSAndroidPermissionManager> permissionManagerProvider;

  private PermissionHelperFactory(Provider<TCSAndroidPermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  /**
   * Stores only the provider, so the permission manager is first requested when a helper is built.
   */
  public static PermissionHelperFactory create(Provider<TCSAndroidPermissionManager> permissionManagerProvider) {
    return new PermissionHelperFactory(permissionManagerProvider);
  }

  @Override
  public PermissionHelper get() {
    // Two calls give two PermissionHelper objects, each built around what the provider returns at
    // that time.
    return new PermissionHelper(permissionManagerProvider.get());
  }
}
