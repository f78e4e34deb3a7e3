/*
 * A garage check-in runs until checkout. With exact alarms allowed, the test opens the signed-in
 * parking screen and expects one alarm more than 23 hours ahead. Firing it starts the tracking
 * service, which the test builds and starts by hand. The result is checked twice: a posted
 * notification with the running-session title, and one message under parking2020 in the
 * notification centre, fetched through the module's SDK component.
 */
package ch.tcs.android.parking2020.domain.services

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.presentation.main.activities.AppStart
import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Anna's car is checked in at the station's garage, a session that runs until she checks out: the app sets an alarm a
 * day ahead; when it goes off, the tracking service finds the session still running at the backend and tells her, in
 * a notification and in the app's notification centre.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingSessionsTrackingServiceTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun remindsOfAGarageSessionStillRunningAfterADay() {
        val garage = ParkingStart.parcandiGarage()
        ParkingStart.addCar("BE 24680")
        ParkingStart.checkIn(garage, "BE 24680")
        // Allowed before the screen opens, so the alarm is scheduled without the permission
        // dialog.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        ParkingStart.parkingScreen(ParkingStart.dashboard(true))
        AppStart.await { alarms.scheduledAlarms.isNotEmpty() }
        val alarm = alarms.scheduledAlarms.single()
        // The bound is below 24 hours so that the time spent opening the screen does not make it
        // fail.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 23 * 3600_000L)
        alarms.fireAlarm(alarm)
        AppStart.idle()

        // the alarm started the tracking service, which the system runs
        val started = shadowOf(app).nextStartedService
        // Only the start was recorded; the service runs once built and started with startId 1.
        Robolectric.buildService(ParkingSessionsTrackingService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        AppStart.await {
            notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Parkvorgang läuft noch" }
        }
        // getNotificationsList answers through a callback, possibly later, so the map is waited
        // for.
        var centre: Map<String, List<InAppNotificationsCenterMessage>>? = null
        TCSSDK.getInstance().initModule("parking2020").provideTCSNotificationsComponent().getNotificationsList { centre = it }
        AppStart.await { centre != null }
        // Keyed by module name; single fails unless that module has exactly one message.
        assertEquals("Ihr Parkvorgang läuft seit 24 Stunden.", centre!!["parking2020"]!!.single().title)
    }
}
