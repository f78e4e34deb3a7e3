/*
 * Handles alarm broadcasts for parking meters, either by handing off to session tracking or by
 * showing an end-of-meter notification that opens the parking screen. When exact-alarm permission
 * changes, the ongoing parking manager broadcasts its meters again. Other intents carry either the
 * parcandi24 flag, which starts ParkingSessionsTrackingService with the Time source, or a
 * serialized MeterModel that is deserialized and shown. onReceive stores the context before any
 * notification work, because the lazy NotificationHelper reads it.
 */
package ch.tcs.android.parking2020.domain

import android.app.AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.AppLog
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.isReservation
import ch.tcs.android.parking2020.domain.services.ParkingSessionsTrackingService
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import app.util3.deserialize
import parking.isWebCheckin
import app.resources7.StringResources2
import app.notification.NotificationHelper
import app.strings2.StringResources

class NotificationBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val EXTRA_METER = "meter"
        private const val EXTRA_PARCANDI24 = "parcandi24"
    }

    private lateinit var context: Context
    /**
     * Built on first use from the stored context, so context must be set before showNotification
     * runs.
     */
    private val notificationHelper: NotificationHelper by lazy {
        NotificationHelper(context)
    }

    private fun showNotification(model: MeterModel) {
        AppLog.e("showNotification for ${model.parkingSessionId}")

        val parkingModuleActivityIntent = Intent(context, ParkingMainActivity::class.java)
        parkingModuleActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

        parkingModuleActivityIntent.putExtra("KEY_PARKING_SESSION", model.parkingSessionId)
        // Tells the activity whether the session is a web check-in; this is false when the meter
        // has no parking.
        parkingModuleActivityIntent.putExtra("KEY_PARKING_SESSION_DP", model.parking?.isWebCheckin() ?: false)

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            parkingModuleActivityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        notificationHelper.showNotification(
            title = StringResources.getInstance().getString(StringResources2.ParkingMeterEndNotificationTitle),
            message = if (model.isReservation()) String.format(StringResources.getInstance().getString(StringResources2.ParkingReservationEndNotification), model.parkedVehicleId?.plate)
            else String.format(StringResources.getInstance().getString(StringResources2.ParkingMeterEndNotification), model.parkedVehicleId?.plate),
            contentIntent = pendingIntent
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) {
            ParkingModule.getInstance().parkingModuleComponent.ongoingParkingManager()
                .broadcastMeters()
        } else {
            this.context = context
            val meterBytes = intent.getByteArrayExtra(EXTRA_METER)
            val isParcandi24 = intent.getBooleanExtra(EXTRA_PARCANDI24, false)

            // The flag takes precedence over any meter bytes: when it is set, the bytes are never
            // read.
            if (isParcandi24) {
                ParkingSessionsTrackingService.start(context, ParkingSessionsTrackingService.CheckSource.Time)
            } else {
                // A missing meter extra leaves meters null, so no notification is shown.
                val meters = meterBytes?.deserialize<MeterModel>()
                AppLog.e("onReceive - ${meters?.parkingSessionId}")
                meters?.let {
                    showNotification(it)
                }
            }
        }
    }


}
