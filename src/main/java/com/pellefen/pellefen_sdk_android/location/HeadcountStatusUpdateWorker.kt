/*
 * Background worker that reports one headcount answer from its input data: a headcount id, a
 * status ordinal, optional location, accuracy and battery values, and flags. It records a
 * headcount notification and sends the status update through ParseController, then may ask the
 * emitter for a follow-up notification. Both ParseController calls report through callbacks that
 * count down one shared latch of two. doWork blocks on that latch, so it returns the result set by
 * the status update callback. The notification record never affects that result.
 */
package com.pellefen.pellefen_sdk_android.location

import android.content.Context

import androidx.work.WorkerParameters

import com.parse.ParseGeoPoint
import com.pellefen.pellefen_sdk_android.parse_models.HeadcountStatus
import com.pellefen.pellefen_sdk_android.parse_models.HeadcountStatus.HeadcountStatusValue.RECEIVED
import com.pellefen.pellefen_sdk_android.parse_models.HeadcountStatus.HeadcountStatusValue.SAFE
import com.pellefen.pellefen_sdk_android.parse_models.HeadcountStatus.HeadcountStatusValue.UNSAFE
import com.pellefen.pellefen_sdk_android.parse_models.Notification
import com.pellefen.pellefen_sdk_android.parse_utils.ParseDependentWorker
import com.pellefen.pellefen_tcs_module_android.R

import app.core.Logger2
import app.parse.ParseController
import app.pellefen.NotificationEmitter

import java.util.Date
import java.util.concurrent.CountDownLatch

import org.json.JSONException
import org.json.JSONObject

/**
 * The emitter is nullable; when it is null, the follow-up notification step does nothing.
 */
class HeadcountStatusUpdateWorker(private val context: Context, private val workerParameters: WorkerParameters, private val notificationEmitter: NotificationEmitter?) : ParseDependentWorker(context, workerParameters) {

    companion object {
        private val TAG = HeadcountStatusUpdateWorker::class.java.getSimpleName()

        /**
         * With a limit of 2, a failed update is retried on attempts with runAttemptCount 0 and 1
         * and reported as failure from runAttemptCount 2 on.
         */
        private const val RETRY_COUNT = 2

        /**
         * Input data keys; callers build the worker's input with these names.
         */
        const val PARAM_HEADCOUNT_ID =
            "com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_HEADCOUNT_ID"
        const val PARAM_STATUS =
            "com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_STATUS"
        const val PARAM_LOCATION_ACCURACY =
            "com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_LOCATION_ACCURACY"
        const val PARAM_BATTERY_LEVEL =
            "com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_BATTERY_LEVEL"
        const val PARAM_LOCATION_LAT =
            "com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_LOCATION_LAT"
        const val PARAM_LOCATION_LNG =
            "com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_LOCATION_LNG"
        const val PARAM_PROCEED_TO_NEXT_ACTION =
            "com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_PROCEED_TO_NEXT_ACTION"
        const val PARAM_IS_LOCATION_ALLOWED =
            "com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_IS_LOCATION_ALLOWED"
    }

    override fun doWork(): Result {
        super.doWork()

        // Counted down by both the notification record and the status update callbacks
        val countDownLatch = CountDownLatch(2)

        // Stays failure unless the status update callback replaces it before the latch wait ends.
        var workerResult = Result.failure()

        val headcountId = workerParameters.inputData.getString(PARAM_HEADCOUNT_ID)

        // Without an id there is nothing to update, so the work fails at once with no retry and
        // neither Parse call is made.
        if (headcountId == null) {
            Logger2.logError(TAG, "Param $PARAM_HEADCOUNT_ID missing")

            return Result.failure()
        }

        // The status arrives as an enum ordinal, and Int.MIN_VALUE marks it as absent, giving
        // null. For example, an input of 1 becomes HeadcountStatusValue.values()[1].
        val status =
            workerParameters.inputData.getInt(PARAM_STATUS, Int.MIN_VALUE)
                .takeIf { it != Int.MIN_VALUE }
                ?.let { HeadcountStatus.HeadcountStatusValue.values()[it] }

        val inputParamsMap = workerParameters.inputData.keyValueMap

        var lat: Double? = null
        var lng: Double? = null
        var batteryLvl: Double? = null
        var accuracy: Double? = null
        var isLocationAllowed: Boolean? = null
        // Defaults to true, so the follow-up notification is attempted unless the input sets the
        // flag to false.
        var isProceedToNextAction = true

        // Accepts this worker's own keys and the LocationWorker result keys, so location output
        // passed in under either name feeds the update. Values must already be Double or Boolean
        // for the casts. If both forms of a key are present, the one the map yields last is kept.
        inputParamsMap.forEach {
            when (it.key) {
                PARAM_LOCATION_ACCURACY, "com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.RESULT_ACCURACY" -> accuracy = it.value as Double
                PARAM_BATTERY_LEVEL -> batteryLvl = it.value as Double
                PARAM_LOCATION_LAT, "com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.RESULT_LATITUDE" -> lat = it.value as Double
                PARAM_LOCATION_LNG, "com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.RESULT_LONGITUDE" -> lng = it.value as Double
                PARAM_PROCEED_TO_NEXT_ACTION -> isProceedToNextAction = it.value as Boolean
                PARAM_IS_LOCATION_ALLOWED -> isLocationAllowed = it.value as Boolean
            }

        }

        // A point is built only when both coordinates are present; otherwise the update gets a
        // null location.
        val location = if (lat != null && lng != null)
            ParseGeoPoint(lat!!, lng!!) else null

        // Extra payload for the notification record, holding the headcount id; it is null if the
        // put throws.
        val addObject = JSONObject().let {
            try {
                it.put("add_objectId", headcountId)
                it
            } catch (e: JSONException) {
                null
            }
        }

        // A status takes precedence over the location flag. For example, SAFE together with
        // isLocationAllowed = false gives the answered-safe string. A status outside the three
        // named values, or no status and no flag, gives a null title.
        val title = when {
            status != null -> when (status) {
                RECEIVED -> context.getString(R.string.headcount_received)
                SAFE -> context.getString(R.string.headcount_answered_safe)
                UNSAFE -> context.getString(R.string.headcount_answered_unsafe)
                else -> null
            }
            isLocationAllowed != null -> if (isLocationAllowed!!) context.getString(R.string.headcount_location_accepted) else context.getString(R.string.headcount_location_denied)
            else -> null
        }

        // The callback counts down whatever the outcome, so a failed record neither blocks the
        // worker nor changes its result.
        ParseController.getInstance()
            .recordNotification(
                Notification.NotificationType.Headcount,
                title,
                Date(),
                addObject
            ) { countDownLatch.countDown() }

        ParseController.getInstance()
            .updateHeadcountStatus(
                headcountId,
                status,
                batteryLvl,
                location,
                accuracy
            ) {
                // A null callback argument means the update succeeded; anything else is treated as
                // an error.
                if (it == null) {
                    workerResult = Result.success()
                } else {
                    if (runAttemptCount < RETRY_COUNT) {
                        workerResult = Result.retry()
                    } else {
                        Logger2.logDebugWithFlag(
                            TAG,
                            true,
                            "Work: $runAttemptCount attempts passed. Failed..."
                        )

                        workerResult = Result.failure()
                    }

                }

                countDownLatch.countDown()
            }

        // This runs right after both calls start, without waiting for them. RECEIVED with no
        // location decision asks for location. Any location decision, whatever the status, emits
        // the safe notification.
        if (isProceedToNextAction) {

            if (status == RECEIVED && isLocationAllowed == null) {
                notificationEmitter?.emitHeadcountLocationNotification(headcountId)
            } else if (isLocationAllowed != null) {
                notificationEmitter?.emitHeadcountSafeNotification(headcountId)
            }
        }

        // Blocks until both callbacks have counted down. If interrupted, the current workerResult
        // is returned, which is still failure if the update callback has not run.
        try {
            countDownLatch.await()
        } catch (e: InterruptedException) {
            Logger2.logWarnWithFlag(TAG, true, "Work: CountdownLatch interrupted")
            e.printStackTrace()
        }


        return workerResult
    }
}
