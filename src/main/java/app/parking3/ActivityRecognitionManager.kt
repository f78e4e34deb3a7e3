/*
 * Turns Google Play services activity-recognition updates on and off; the updates arrive as
 * broadcasts to ActivityRecognitionBroadcastReceiver. startRecognitionIfNeeded scans meters and
 * calls registerTransitions for the first running, non-reservation Parcandi meter. Register and
 * unregister both use the same lazily built PendingIntent, and a successful removal also cancels
 * that intent. Task results are only written to the log, so callers never learn whether
 * registration succeeded.
 */
package app.parking3

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.isReservation
import ch.tcs.android.parking2020.domain.ActivityRecognitionBroadcastReceiver
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import parking.isParcandiProvider

class ActivityRecognitionManager(
    private val context: Context,
    private val tcsAndroidPermissionManager: TCSAndroidPermissionManager,
) {
    /**
     * Built once and shared by register and unregister, so removal targets the same broadcast as
     * registration. FLAG_MUTABLE lets Play services fill in the detected activities (an immutable
     * intent would arrive without them); FLAG_UPDATE_CURRENT refreshes extras of an existing intent.
     */
    private val pendingIntent: PendingIntent by lazy {
        val intent = Intent(context, ActivityRecognitionBroadcastReceiver::class.java).apply {
            action = "ch.tcs.android.parking2020.ActivityRecognitionBroadcastReceiver"
        }
        PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }


    private fun buildTransitionRequest(): ActivityTransitionRequest {
        val transitions = mutableListOf<ActivityTransition>()

        transitions +=
            ActivityTransition.Builder()
                .setActivityType(0)
                .setActivityTransition(0)
                .build()
        return ActivityTransitionRequest(transitions)
    }

    /**
     * The lint permission warning is suppressed because the method checks the activity recognition
     * permission itself before calling the client.
     */
    @SuppressLint("MissingPermission")
    fun registerTransitions() {

        // Without the permission the method returns silently: nothing is registered and nothing is
        // logged.
        if (!tcsAndroidPermissionManager.isActivityRecognitionPermissionGranted(context)) {
            return
        }

        buildTransitionRequest()

        // 500L is the requested detection interval in milliseconds for requestActivityUpdates.
        val task =
            ActivityRecognition.getClient(context)
                .requestActivityUpdates(500L, pendingIntent)
        task.addOnSuccessListener { onRegisterSuccess(it) }
        task.addOnFailureListener { onRegisterFailure(it) }
    }

    fun startRecognitionIfNeeded(meters : List<MeterModel>) {
        // registers as soon as any running, non-reservation meter of a Parcandi parking is found
        for (meter in meters) {
            val parking = meter.parking
            // running is compared with true, so a null running value counts as not running; a
            // meter without a parking is skipped.
            if(parking != null && parking.isParcandiProvider() && meter.running == true && !meter.isReservation()) {
                registerTransitions()
                // we do not need to continue
                break
            }
        }
    }

    fun unregisterTransitions() {
        // This must use the same PendingIntent as registration, or Play services would not find
        // the updates to remove.
        val task = ActivityRecognition.getClient(context).removeActivityUpdates(pendingIntent)
        task.addOnSuccessListener { onUnregisterSuccess(it) }.addOnFailureListener { onUnregisterFailure(it) }
    }

    private fun onRegisterSuccess(void: Void?) {
        Log.i("ActivityRecognition", "Transitions Api registered with success")
    }

    private fun onUnregisterSuccess(void: Void?) {
        Log.i("ActivityRecognition", "ActivityTransitions successfully unregistered.")
        // Cancelling after removal makes the broadcast intent unusable for further sends.
        pendingIntent?.cancel()
    }

    private fun onRegisterFailure(e: Exception) {
        Log.i("ActivityRecognition", "Transitions Api could NOT be registered ${e.localizedMessage}")
    }

    private fun onUnregisterFailure(e: Exception) {
        Log.i("ActivityRecognition", "ActivityTransitions could not be unregistered: $e")
    }

    companion object
}
