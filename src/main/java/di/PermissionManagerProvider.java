/*
 * Supplies a TCSAndroidPermissionManager from PermissionModule rather than AppModule, with no
 * further dependencies. get() calls the static providePermissionManager, which asks the module and
 * null-checks the answer.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;

public final class PermissionManagerProvider implements Factory<TCSAndroidPermissionManager> {
  private final PermissionModule module;

  public PermissionManagerProvider(PermissionModule module) {
    this.module = module;
  }

  public static PermissionManagerProvider create(PermissionModule module) {
    return new PermissionManagerProvider(module);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static TCSAndroidPermissionManager providePermissionManager(PermissionModule instance) {
    return Preconditions.checkNotNull(instance.providePermissionManager());
  }

  @Override
  public TCSAndroidPermissionManager get() {
    return providePermissionManager(module);
  }
}
