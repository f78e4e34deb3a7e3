/*
 * Starts parking-session tracking when activity recognition reports that the user is in a vehicle.
 * On each broadcast the receiver first injects its ActivityRecognitionManager if this instance has
 * not been injected yet. It then reads the ActivityRecognitionResult from the intent. When the
 * most probable activity is IN_VEHICLE, it stops further transition updates before starting
 * ParkingSessionsTrackingService with the ActivityRecognition source.
 */
package ch.tcs.android.parking2020.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.parking3.ActivityRecognitionManager
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.domain.services.ParkingSessionsTrackingService
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import javax.inject.Inject

class ActivityRecognitionBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var activityRecognitionManager: ActivityRecognitionManager
    /**
     * Ensures this instance is injected only on its first broadcast; the manager is unset until
     * then.
     */
    private var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            ParkingModule.getInstance().parkingModuleComponent.injectActivityReceiver(this)
            injected = true
        }

        Log.i(tag, "onReceive() hasExtra = ${intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT")}")
        if (ActivityRecognitionResult.hasResult(intent)) {
            val result = ActivityRecognitionResult.extractResult(intent)
            Log.i(tag, "onReceive() most probable activity = ${result?.mostProbableActivity?.type} (${result?.mostProbableActivity?.confidence})")
            // Because the comparison is against a non-null constant, the compiler treats result as
            // non-null inside the block.
            if (result?.mostProbableActivity?.type == DetectedActivity.IN_VEHICLE) {
                Log.i(tag, "onReceive: detected IN_VEHICLE activity with ${result.getActivityConfidence(0)} confidence ")
                activityRecognitionManager.unregisterTransitions()
                ParkingSessionsTrackingService.start(context, ParkingSessionsTrackingService.CheckSource.ActivityRecognition)
            }
        }
    }

    companion object {
        private val tag = ActivityRecognitionBroadcastReceiver::class.java.simpleName
    }


}
