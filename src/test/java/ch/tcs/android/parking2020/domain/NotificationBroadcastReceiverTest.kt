/*
 * Seeds a car, a card and a 60-minute session on the bern-bundesplatz meter, then opens the
 * signed-in parking screen while exact alarms are refused: the app shows its permission dialog and
 * schedules nothing. Allowing exact alarms and sending the state-changed broadcast makes it
 * schedule one alarm. Firing that alarm posts the meter notification, and the content intent it
 * carries is used to start ParkingMainActivity, which must show the session with its area and
 * plate.
 */
package ch.tcs.android.parking2020.domain

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import ch.tcs.android.parking2020.ParkingStart
import app.resources7.StringResources2
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import ch.tcs.android.parking2020.ui.details.ongoing.OngoingParkingDetailsFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import parking.repository.ParkingTestHost.Companion.screen
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Anna's hour at the Bundesplatz meter runs: once she allows exact alarms, the app sets its reminder five minutes before
 * the end, and the alarm's notification names her car; tapped, it opens the session on the parking screen.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationBroadcastReceiverTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun remindsBeforeTheMeterExpires() {
        ParkingStart.addCar("BE 123456")
        ParkingStart.registerCard()
        ParkingStart.parkOnStreet("bern-bundesplatz", "BE 123456", 60)
        // Taken just after the session starts, so it can differ slightly from the backend's end;
        // the check below allows 5 seconds either way.
        val end = System.currentTimeMillis() + 60 * 60_000L
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        // the parking screen loads her running session; exact alarms are not allowed yet, so the app asks for them
        ParkingStart.parkingScreen(ParkingStart.dashboard(true))
        val asks = app.getString(StringResources2.ProvideAlarmPermissionDescription)
        // Compared with the app's own string resource, so the dialog's wording can change without
        // breaking the wait.
        AppStart.await { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() == asks } == true }
        // Nothing may be scheduled while the permission is missing.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Sent after the flag changes, as the system announces it; the app's response is to
        // schedule the reminder.
        app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
        AppStart.idle()

        // single fails if there is no alarm or more than one.
        val alarm = alarms.scheduledAlarms.single()
        // With a 60-minute session this is about 55 minutes after the start.
        val expected = end - 5 * 60_000L
        // The failure message shows both times.
        assertTrue("${alarm.triggerAtTime} vs $expected", Math.abs(alarm.triggerAtTime - expected) < 5_000L)
        // fireAlarm delivers the alarm's PendingIntent; idle then runs the work it starts.
        alarms.fireAlarm(alarm)
        AppStart.idle()

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.channelId == "ParkingNotificationServiceMeterChannel" }
        assertEquals("Die Parkzeit von BE 123456 läuft bald ab.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ParkingMainActivity::class.java.name, opens.component!!.className)
        assertNotNull(opens.getStringExtra("KEY_PARKING_SESSION"))

        // tapped, it opens her session on the parking screen
        val session = screen<OngoingParkingDetailsFragment>(Robolectric.buildActivity(ParkingMainActivity::class.java, opens).setup().get())
        val rows = session.requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fplRecyclerView)
        // texts lays the rows out before reading them, so the wait sees them once the session has
        // loaded.
        AppStart.await { ParkingStart.texts(rows).let { it.contains("Bundesplatz") && it.contains("BE 123456") } }
    }
}
