/*
 * Assigns an ActivityRecognitionManager directly into the activityRecognitionManager field of an
 * ActivityRecognitionBroadcastReceiver instance.
 */
package app.parking3;

import ch.tcs.android.parking2020.domain.ActivityRecognitionBroadcastReceiver;

public final class ReceiverMembersInjector implements py.a_2<ActivityRecognitionBroadcastReceiver> {
    public static void injectActivityRecognitionManager(
            ActivityRecognitionBroadcastReceiver instance,
            ActivityRecognitionManager activityRecognitionManager) {
        // Plain field assignment with no checks; a null manager is stored as null.
        instance.activityRecognitionManager = activityRecognitionManager;
    }
}
