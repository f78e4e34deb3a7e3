/*
 * Runs with ShadowActivityRecognition in place of the Play services client, with
 * com.google.android.gms.location instrumented so its classes can be shadowed. The test checks a
 * car in at a garage, grants activity recognition and opens the signed-in parking screen. It waits
 * until a listener is registered, reports IN_VEHICLE, and expects the listener gone, the tracking
 * service started and its reminder posted. serve and stop run once around the class.
 */
package ch.tcs.android.parking2020.domain

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.parking2020.domain.services.ParkingSessionsTrackingService
import ch.tcs.android.presentation.main.activities.AppStart
import com.google.android.gms.location.DetectedActivity
import location.ShadowActivityRecognition
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Anna's car is checked in at the station's garage and she has allowed activity recognition: the app listens for her
 * activities; when the device finds her driving, it stops listening and the tracking service, finding the session
 * still running at the backend, reminds her of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowActivityRecognition::class], instrumentedPackages = ["com.google.android.gms.location"])
class ActivityRecognitionBroadcastReceiverTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun alertsWhenDrivingStartsWhileTheGarageSessionRuns() {
        val garage = ParkingStart.parcandiGarage()
        ParkingStart.addCar("BE 13579")
        ParkingStart.checkIn(garage, "BE 13579")
        val app = RuntimeEnvironment.getApplication()
        // Granted before the parking screen starts, which is when the listener is waited for.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)

        ParkingStart.parkingScreen(ParkingStart.dashboard(true))
        AppStart.await { ShadowActivityRecognition.registered != null }
        ShadowActivityRecognition.detect(app, DetectedActivity.IN_VEHICLE)
        // Lets the work the detection set off run on the main looper before the asserts.
        AppStart.idle()
        assertNull(ShadowActivityRecognition.registered)

        val started = shadowOf(app).nextStartedService
        assertEquals(ParkingSessionsTrackingService::class.java.name, started.component!!.className)
        // Robolectric only records startService; the service is built from that intent and given
        // one start command, flags 0 and startId 1, so its check at the backend runs.
        Robolectric.buildService(ParkingSessionsTrackingService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The text is compared exactly, so any change to the reminder's wording makes this wait
        // time out.
        AppStart.await {
            notifications.allNotifications.any {
                it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Sie fahren weg: Ihr Parkvorgang läuft noch."
            }
        }
    }
}
