/*
 * Schedules exact AlarmManager broadcasts to NotificationBroadcastReceiver for parking meters.
 * Each alarm fires either shortly before the meter's adjusted end time or, for a running Parcandi
 * session with no end, 24 hours from the moment it is scheduled. The session id of each scheduled
 * alarm is stored in userPreferenceManager.notifications, and cancelAlarms later reads the endTime
 * ids from there. Every PendingIntent is keyed by the hash of its session id, so scheduling or
 * cancelling the same session acts on the same alarm. showNotification displays a notification
 * that opens ParkingMainActivity.
 */
package app.parking3

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import app.bulletins.ext.showExactAlarmDialog
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingTimeFormatter
import app.util3.serialize
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.isParcandiAndRunning
import ch.tcs.android.parking2020.domain.NotificationBroadcastReceiver
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import logging.AppLog
import app.notification.NotificationHelper
import parking.getAdjustedEndTime
import java.util.Calendar

/**
 * Schedules the end-time notifications and the 24-hour Parcandi reminders for parking sessions.
 */
class ParkingNotificationScheduler(
    private val context: Context,
    private val parkingTimeUtils: ParkingTimeFormatter,
    private val userPreferenceManager: ParkingAppState,
    private val componentsProvider: TCSComponentsProvider,
) {

    /**
     * The AlarmManager is fetched from the system on first use and then reused.
     */
    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }

    fun cancelAlarms() {
        AppLog.e("cancelAlarms")
        // Only endTime ids are cancelled and cleared here; ids in reminders stay stored.
        val notifications = userPreferenceManager.notifications
        notifications.endTime.forEach { sessionId ->
            val pendingIntent = createPendingIntent(sessionId, null)
            alarmManager.cancel(pendingIntent)
        }
        notifications.endTime.clear()

        // Writes the cleared object back through the property setter; changing the list alone
        // would not assign it.
        userPreferenceManager.notifications = notifications
    }

    fun scheduleAlarms(meters: List<MeterModel>) {
        if (meters.isEmpty()) {
            return
        }
        // On Android 12 and newer without the exact-alarm permission, no meter is scheduled at
        // all, and the dialog appears only when a current activity exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            componentsProvider.provideApplicationDelegateComponent().activity?.let {
                it.showExactAlarmDialog()
            }
            return
        }
        meters.forEach { scheduleNotification(it) }
    }

    fun showNotification(title: String, message: String) {
        AppLog.e("showNotification: $title / $message")
        val notificationIntent = Intent(context, ParkingMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Request code 0 with FLAG_CANCEL_CURRENT means each call replaces the previous activity
        // PendingIntent.
        val pending = android.app.PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            android.app.PendingIntent.FLAG_CANCEL_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE,
        )
        NotificationHelper(context).showNotification(title, message, pending)
    }

    fun cancelAlarm(meter: MeterModel) {
        AppLog.e("cancelAlarm for ${meter.parkingSessionId}")
        // A null session id becomes the same key as every other null id.
        val pendingIntent = createPendingIntent(meter.parkingSessionId.orEmpty(), meter)
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Meters that have both an adjusted end time and a duration get an end-time alarm; otherwise
     * only running Parcandi meters not yet in reminders get a 24-hour alarm.
     */
    private fun scheduleNotification(meterModel: MeterModel) {
        val adjustedEndTime = meterModel.getAdjustedEndTime(parkingTimeUtils)
        val duration = parkingTimeUtils.meterDuration(meterModel)

        val notifications = userPreferenceManager.notifications
        if (adjustedEndTime != null && duration != null) {
            // The longer the session, the earlier before its end the notification fires
            val configuredNotificationDate = Calendar.getInstance().apply {
                time = adjustedEndTime
                // This is the whole session duration, not the time left. For example, 30 minutes
                // fires 5 minutes before the end, 15 fires 2 minutes before, 8 fires 1 minute
                // before, and 3 fires 10 seconds before.
                val minutesBeforeEnd = duration.toMinutes()
                when {
                    minutesBeforeEnd > 20 -> add(Calendar.MINUTE, -5)
                    minutesBeforeEnd in 11..20 -> add(Calendar.MINUTE, -2)
                    minutesBeforeEnd in 6..10 -> add(Calendar.MINUTE, -1)
                    minutesBeforeEnd <= 5 -> add(Calendar.SECOND, -10)
                }
            }

            // If the computed time has already passed, nothing is scheduled and the id is not
            // recorded.
            if (configuredNotificationDate.after(Calendar.getInstance())) {
                AppLog.e("Schedule notification for ${meterModel.parkingSessionId} at ${parkingTimeUtils.formatTime(configuredNotificationDate.time)}. Duration = ${duration.toMinutes()}")
                val pendingIntent = createPendingIntent(meterModel.parkingSessionId.orEmpty(), meterModel)
                AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    configuredNotificationDate.timeInMillis,
                    pendingIntent
                )
                // Recording the id lets cancelAlarms cancel this alarm later.
                notifications.endTime.add(meterModel.parkingSessionId.orEmpty())
                userPreferenceManager.notifications = notifications
            }
        } else if (meterModel.isParcandiAndRunning() && !notifications.reminders.contains(meterModel.parkingSessionId)) {
            // Measured from now, not from the session start, so the reminders check is what stops
            // a repeated call from pushing the alarm back.
            val notificationDate = Calendar.getInstance().apply { add(Calendar.HOUR, 24) }
            AppLog.e("Schedule Parcandi notification for ${meterModel.parkingSessionId} after 24h")
            val pendingIntent = createPendingIntent(meterModel.parkingSessionId.orEmpty(), meterModel)
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                alarmManager,
                AlarmManager.RTC_WAKEUP,
                notificationDate.timeInMillis,
                pendingIntent
            )
            // Once stored, this id blocks any further 24-hour reminder for the session, because
            // nothing here removes it.
            notifications.reminders.add(meterModel.parkingSessionId.orEmpty())
            userPreferenceManager.notifications = notifications
        }
    }

    private fun createPendingIntent(sessionId: String, meterModel: MeterModel?): android.app.PendingIntent {
        val alarmIntent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
            // The serialized meter is null when cancelling; the parcandi24 flag is set only for
            // running Parcandi meters.
            putExtra("meter", meterModel?.serialize())
            if (meterModel?.isParcandiAndRunning() == true) {
                putExtra("parcandi24", true)
            }
        }
        // Intent and request code alone identify the alarm, so FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing one. Two session ids with the same hash share a single alarm.
        return android.app.PendingIntent.getBroadcast(
            context,
            sessionId.hashCode(),
            alarmIntent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
