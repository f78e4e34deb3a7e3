/*
 * Keeps a LiveData list of ongoing parking meters and runs one countdown coroutine for each
 * parking session id, counting down to the meter's adjusted end time. Adding, refreshing or
 * replacing meters publishes the list, restarts their countdown jobs and schedules alarms.
 * Stopping cancels the job and removes the meter and its alarm. Each countdown writes updated
 * copies of its meter back into the list on the main thread and removes the meter when it reaches
 * zero. Meters without a session id are listed but get no job and cannot be stopped.
 */
package app.viewmodel3

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.tcs.android.parking2020.data.domain.MeterModel
import app.parking.map2.ParkingTimeFormatter
import app.parking3.ActivityRecognitionManager
import app.parking3.ParkingNotificationScheduler
import app.util3.cancelIfActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import parking.getAdjustedEndTime
import parking.getStartTimeText
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds

typealias MeterListener = () -> Unit

class OngoingParkingManager(
    private val parkingTimeUtils: ParkingTimeFormatter,
    private val notificationsManager: ParkingNotificationScheduler,
    private val activityRecognitionManager: ActivityRecognitionManager,
) {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    /**
     * Keyed by parkingSessionId. A restart cancels the job stored under the same id before it
     * stores the new one.
     */
    private val jobs = mutableMapOf<String, Job>()
    private val meterState = MutableLiveData<List<MeterModel>>()

    val meters: LiveData<List<MeterModel>> = meterState

    /**
     * Cancels the jobs but leaves them in the map. Neither the meter list nor any alarm is
     * touched.
     */
    fun cancelAll() {
        jobs.forEach { it.value.cancelIfActive() }
    }

    fun refreshMeter(meter: MeterModel) {
        // Stopping first removes every entry with the same session id, so the following add does
        // not list the meter twice.
        stopMeter(meter)
        addMeter(meter)
    }

    fun addMeter(meter: MeterModel) {
        val currentList = mutableListOf<MeterModel>().apply {
            meterState.value?.let { addAll(it) }
            // Appends without checking for an existing session id. Calling it twice for one meter
            // lists it twice, while only one job runs.
            add(meter)
        }
        meterState.setValue(currentList)
        // The cancel interval is tracked only for stoppable parkings. A null parking counts as not
        // stoppable.
        restartTracker(meter, meter.parking?.stoppable == true)

        notificationsManager.scheduleAlarms(listOf(meter))
    }

    fun broadcastMeters() {
        meterState.value?.let {
            notificationsManager.scheduleAlarms(it)
        }
    }

    fun replaceMeters(
        meterModels: List<MeterModel>
    ) {
        // All alarms are cancelled before the new list replaces the old one wholesale.
        notificationsManager.cancelAlarms()

        meterState.setValue(meterModels)
        meterModels.forEach {
            restartTracker(it, it.parking?.stoppable == true)
        }
        notificationsManager.scheduleAlarms(meterModels)
        activityRecognitionManager.startRecognitionIfNeeded(meterModels)
    }

    fun stopMeter(
        meter: MeterModel,
        callback: MeterListener? = null
    ) {
        val meterSessionId = meter.parkingSessionId ?: return
        jobs[meterSessionId]?.let {
            it.cancelIfActive()
        }
        removeMeter(meter, callback)
    }

    private fun restartTracker(meter: MeterModel, shouldCountCancelInterval: Boolean) {
        val meterSessionId = meter.parkingSessionId ?: return
        jobs[meterSessionId]?.let {
            it.cancelIfActive()
        }
        jobs[meterSessionId] = launchJob(meter, shouldCountCancelInterval)
    }

    private suspend fun launchCountdownTracker(
        durationSec: Int,
        meter: MeterModel,
        shouldCountCancelInterval: Boolean
    ) {
        // remainingSeconds gives the seconds elapsed since the start. For a start 4 s ago, 10 - 4
        // = 6 seconds of cancel interval remain. For a start 15 s ago, 10 - 15 = -5 is clamped to
        // 0 and tracking is switched off. For -1 (start time not parsed), the interval stays 0.
        var shouldTrackCancelRemainingInterval = shouldCountCancelInterval
        var initialRemainingInterval = 0
        val interval = remainingSeconds(meter).takeIf { it != -1 }
        if (interval != null) {
            initialRemainingInterval = CANCEL_INTERVAL - interval
            if (initialRemainingInterval < 0) {
                initialRemainingInterval = 0
                shouldTrackCancelRemainingInterval = false
            }
        }
        var remainingInterval = 0

        getMeterRemainingTimeFlow(durationSec)
            // Every second while the cancel interval runs, otherwise only at the start,
            // on half minutes and during the last minute.
            .filter {
                if (shouldTrackCancelRemainingInterval) {
                    true
                } else {
                    it == durationSec || it % 30 == 0 || it < 60
                }
            }
            .collect { timeLeft ->
                if (shouldTrackCancelRemainingInterval) {
                    // With durationSec 600 and an initial interval of 6, timeLeft 598 gives 6 - 2
                    // = 4. The interval reaches 0 at timeLeft 594, and later copies keep that
                    // value.
                    remainingInterval = initialRemainingInterval - (durationSec - timeLeft)
                    if (remainingInterval <= 0) {
                        shouldTrackCancelRemainingInterval = false
                    }
                }
                // The list is read and set on the main thread, so a newer list set there is not
                // overwritten; a meter already removed from the list is simply not updated.
                withContext(Dispatchers.Main) {
                    meterState.value?.map {
                        if (it.parkingSessionId == meter.parkingSessionId) {
                            it.copy(remainingSeconds = timeLeft, remainingCancellationTime = remainingInterval)
                        } else it
                    }.also { meterState.setValue(it) }
                }
            }
        // Reached only after the flow emits 0. A cancelled job throws out of collect and skips
        // this step. This runs off the main thread, so removeMeter posts the list.
        removeMeter(meter)
    }

    /**
     * Returns the seconds elapsed since the meter's start text, clamped at 0, or -1 when the text
     * cannot be parsed. For a start 4500 ms ago this gives 4.
     */
    private fun remainingSeconds(meter: MeterModel): Int {
        val endDate = parkingTimeUtils.parseDateTime(meter.getStartTimeText())
        return if (endDate != null) {
            val sessionTimeElapsed = System.currentTimeMillis() - endDate.time
            max(sessionTimeElapsed.milliseconds.inWholeSeconds.toInt(), 0)
        } else -1
    }

    private fun removeMeter(meter: MeterModel, callback: MeterListener? = null) {
        val meterSessionId = meter.parkingSessionId ?: return
        // Does not cancel the job itself. stopMeter does that, and the countdown calls this method
        // when it ends.
        notificationsManager.cancelAlarm(meter)

        jobs.remove(meterSessionId)
        val listToModify = mutableListOf<MeterModel>().apply {
            meterState.value?.let { addAll(it) }
        }
        // Matches by session id, so a copy with a changed countdown, interval or token is found
        // too; on the main thread the list is set at once, so the meter that refreshMeter adds
        // next is not dropped by a later post.
        listToModify.removeAll { it.parkingSessionId == meterSessionId }
        if (Looper.myLooper() == Looper.getMainLooper()) meterState.setValue(listToModify)
        else meterState.postValue(listToModify)

        // Invoked right after the list update. If the list was posted, the update may not be
        // visible yet.
        callback?.invoke()
    }

    private fun getMeterRemainingTimeFlow(durationSec: Int): Flow<Int> =
        flow {
            // Emits durationSec + 1 values, one second apart. delay is cancellable, so cancelling
            // the job ends the flow.
            for (i in durationSec downTo 0) {
                emit(i)
                delay(1000)
            }
        }

    private fun launchJob(meter: MeterModel, shouldCountCancellationInterval: Boolean): Job =
        scope.launch {
            val endDate = meter.getAdjustedEndTime(parkingTimeUtils)
            if (endDate != null) {
                val diff = endDate.time - System.currentTimeMillis()
                // An end time already passed, or a null end time, starts no countdown. The meter
                // then stays in the list.
                if (diff <= 0) {
                    return@launch
                }
                // Truncates to whole seconds, so 90 900 ms becomes 90.
                val durationSec = diff.milliseconds.inWholeSeconds.toInt()
                launchCountdownTracker(durationSec, meter, shouldCountCancellationInterval)
            }
        }

    private companion object {
        // Seconds after the session start during which a parking can still be cancelled.
        const val CANCEL_INTERVAL = 10
    }
}
