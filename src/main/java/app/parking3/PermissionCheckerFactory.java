/*
 * Builds a new ActivityRecognitionManager on each get() from a Context and a permission manager,
 * both fetched from their c10.a_2 holders when get() runs. newInstance builds the manager directly
 * from resolved values.
 */
package app.parking3;

import android.content.Context;

import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;

import dagger.internal.Factory;

public final class PermissionCheckerFactory implements Factory<ActivityRecognitionManager> {
    private final c10.a_2<Context> contextProvider;

    private final c10.a_2<TCSAndroidPermissionManager> permissionManagerProvider;

    public PermissionCheckerFactory(c10.a_2<Context> contextProvider,
                             c10.a_2<TCSAndroidPermissionManager> permissionManagerProvider) {
        this.contextProvider = contextProvider;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    public static PermissionCheckerFactory create(c10.a_2<Context> contextProvider,
                                     c10.a_2<TCSAndroidPermissionManager> permissionManagerProvider) {
        return new PermissionCheckerFactory(contextProvider, permissionManagerProvider);
    }

    public static ActivityRecognitionManager newInstance(
            Context context, TCSAndroidPermissionManager permissionManager) {
        return new ActivityRecognitionManager(context, permissionManager);
    }

    @Override
    public ActivityRecognitionManager get() {
        // Both holders are read on every call, so separate managers may receive different objects
        // if the holders hand out new ones.
        return newInstance(contextProvider.get(), permissionManagerProvider.get());
    }
}
