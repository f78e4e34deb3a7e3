/*
 * Walks one on-street session through the parking screens: the area's details, the check-in with
 * its estimate, the start and its reminder alarm, the session's screen, an extension and the stop.
 * The map, details and check-in steps are driven through their view models where no view can drive
 * them. Each step is checked both in the views, laid out by texts, and in the requests the server
 * received. Exact alarms are allowed first, so the reminder is scheduled at the start without a
 * dialog.
 */
package ch.tcs.android.parking2020.ui.checkin

import android.app.AlarmManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cars.ParkingMapViewModel
import app.parkingdata.di.ParkingDetailsViewModel
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.parking2020.ParkingStart.server
import ch.tcs.android.parking2020.ParkingStart.texts
import ch.tcs.android.parking2020.ui.details.ongoing.OngoingParkingDetailsFragment
import ch.tcs.android.parking2020.ui.details.parking.ParkingDetailsFragment
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.threeten.bp.Duration
import parking.checkin.CheckInViewModel
import parking.checkin.MessageEvent
import parking.repository.ParkingTestHost.Companion.screen
import standin.parking.ParkingStandInServer

/**
 * Signed in with her car and card, Anna parks on the Bundesplatz: the area's details, its check-in with the estimate,
 * the start (and its reminder), the session's screen, an extension by half an hour and the stop.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingCheckInFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun startsAnOnStreetSessionAfterItsEstimateThenExtendsAndStopsIt() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        ParkingStart.addCar("BE 123456")
        ParkingStart.registerCard()
        // the Bundesplatz has wheelchair-friendly spaces
        server.addArea(ParkingStandInServer.Area("bern-bundesplatz", "SEPP", "on-street", "Bundesplatz", "Bundesplatz 1, 3011 Bern",
            3.0, 0.5, 15, 240, 46.9460, 7.4430, 46.9460, 7.4450, 46.9470, 7.4450, 46.9470, 7.4430).apply { wheelchairFriendly = true })
        val screen = ParkingStart.parkingScreen(ParkingStart.dashboard(true))
        AppStart.await { server.received().any { it.path.endsWith("mobile/login") } }
        // her cars, which the check-in offers, come after the login
        AppStart.await { server.received().any { it.method == "GET" && it.path.endsWith("C-${ParkingStart.NUMBER}/cars") } }
        // first throws if bern-bundesplatz is not among the areas the map gets for its box.
        val area = ParkingStart.areasOnTheMap(screen).first { it.parkingAreaId == "bern-bundesplatz" }

        // the area's details (its bottom sheet's button), then its check-in
        ViewModelProvider(screen, screen.viewModelFactory)[ParkingMapViewModel::class.java].showParkingDetails(area)
        val details = screen<ParkingDetailsFragment>(screen)
        assertTrue(texts(details.requireView()).contains("Bundesplatz 1, 3011 Bern"))
        assertEquals(View.VISIBLE, details.requireView().findViewById<View>(AddPaymentListNavIds.ipddFeedParkingButton).visibility)
        // Owned by the details fragment, so it is the model that fragment uses; openParking does
        // what the button checked visible above would.
        ViewModelProvider(details)[ParkingDetailsViewModel::class.java].openParking()
        val checkIn = screen<ParkingCheckInFragment>(screen)
        val model = ViewModelProvider(checkIn)[CheckInViewModel::class.java]
        // The selected vehicle is the car addCar seeded, once the cars have loaded.
        AppStart.await { model.getSelectedVehicle()?.plate == "BE 123456" }
        val list = checkIn.requireView() as RecyclerView

        // the harmless mistake: starting before a duration is chosen asks for one, and nothing starts
        list.findViewById<View>(AddPaymentListNavIds.icpCheckInButton).performClick()
        // The failure message shows the event when it is of another type.
        assertTrue(model.getEvents().value.toString(), model.getEvents().value is MessageEvent)
        // No request to any start path has gone out.
        assertEquals(0, server.received().count { it.path.endsWith("/start") })

        // the picker's dial at one hour: its estimate shows (CHF 3.00 an hour and the fee of 0.50)
        model.setDuration(Duration.ofMinutes(60), 0)
        AppStart.await { texts(list).contains("3.50") }
        list.findViewById<View>(AddPaymentListNavIds.icpCheckInButton).performClick()

        // the session started at the backend; its screen shows the price and the time bought
        val ongoing = screen<OngoingParkingDetailsFragment>(screen)
        // Exactly one start for this area: the earlier tap sent none.
        assertEquals(1, server.received().count { it.path.endsWith("bern-bundesplatz/start") })
        // its reminder is set for five minutes before the end (55 minutes after the start, a moment ago)
        val reminder = alarms.scheduledAlarms.single().triggerAtTime - System.currentTimeMillis()
        // The reminder is 55 minutes after the start; measured from now it falls between 45 and 55
        // minutes, allowing for the time since the start.
        assertTrue("$reminder", reminder in 45 * 60_000L..55 * 60_000L)
        val rows = ongoing.requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fplRecyclerView)
        AppStart.await { texts(rows).contains("CHF 3.50") }
        // The time bought as the screen formats it: 60 minutes as 01 h 00 m.
        assertTrue(texts(rows), texts(rows).contains("01 h 00 m"))

        // extended by half an hour from the session's screen
        rows.findViewById<View>(AddPaymentListNavIds.ipoRefeedParkingButton).performClick()
        val refeed = screen<ParkingCheckInFragment>(screen)
        // Extending opens a new check-in fragment, not the earlier one, so its model is a new
        // instance too.
        assertTrue(refeed !== checkIn)
        // Counted before the change, so the wait sees the estimate request that the 30 minutes set
        // off.
        val estimates = server.received().count { it.path.endsWith("estimate-cost") }
        ViewModelProvider(refeed)[CheckInViewModel::class.java].setDuration(Duration.ofMinutes(30), 0)
        AppStart.await { server.received().count { it.path.endsWith("estimate-cost") } > estimates }
        // Lets the estimate's answer reach the model before the button is pressed.
        AppStart.idle()
        (refeed.requireView() as RecyclerView).findViewById<View>(AddPaymentListNavIds.icpCheckInButton).performClick()
        val extended = screen<OngoingParkingDetailsFragment>(screen)
        // The extension goes to the area's extend path, not to start.
        assertEquals(1, server.received().count { it.path.endsWith("bern-bundesplatz/extend") })
        val extendedRows = extended.requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fplRecyclerView)
        // 60 minutes plus 30 shows as 01 h 30 m.
        AppStart.await { texts(extendedRows).contains("01 h 30 m") }

        // and stopped: the backend no longer runs it
        extendedRows.findViewById<View>(AddPaymentListNavIds.ipoStopButton).performClick()
        // The stop is judged by the backend's count of running sessions, a Long, hence 0L.
        AppStart.await { server.runningSessions() == 0L }
    }
}
