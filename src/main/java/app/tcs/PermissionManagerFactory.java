/*
 * Dagger factory with no dependencies: get() calls the module's getPermissionManager each time and
 * rejects a null result with NullPointerException.
 */
package app.tcs;

import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionManagerFactory implements Factory<TCSAndroidPermissionManager> {
    private final TcsModuleProvider module;

    public PermissionManagerFactory(TcsModuleProvider module) {
        this.module = module;
    }

    public static PermissionManagerFactory create(TcsModuleProvider module) {
        return new PermissionManagerFactory(module);
    }

    public static TCSAndroidPermissionManager providePermissionManager(TcsModuleProvider instance) {
        return Preconditions.checkNotNullFromProvides(instance.getPermissionManager());
    }

    @Override
    public TCSAndroidPermissionManager get() {
        // Not cached here; any sharing of one manager depends on the module or on a scoping
        // wrapper.
        return providePermissionManager(module);
    }
}
