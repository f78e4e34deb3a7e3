/*
 * Opens the parking map from the dashboard without signing in and checks the three areas the
 * server places in view. It then uses the map's filter dialog to keep only off-street areas and
 * checks that bern-casino alone is left. The dialog is reached through the map fragment's child
 * fragment manager, after the looper has run.
 */
package ch.tcs.android.parking2020.ui.main

import android.view.View
import androidx.fragment.app.DialogFragment
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parking.repository.ParkingTestHost.Companion.screen

/** The parking card opens the parking map, which finds the areas in view and filters them by type. */
@RunWith(RobolectricTestRunner::class)
class ParkingMainActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun searchesTheParkingsOnTheMapAndFiltersThemByType() {
        val screen = ParkingStart.parkingScreen(ParkingStart.dashboard(false))
        // Compared as a set, so the order in which the map lists the areas does not matter here.
        assertEquals(setOf("bern-bundesplatz", "bern-casino", "bern-kornhaus"),
            ParkingStart.areasOnTheMap(screen).map { it.parkingAreaId }.toSet())

        // the map's filter: garages only
        val map = screen<ParkingMainFragment>(screen)
        map.requireView().findViewById<View>(AddPaymentListNavIds.fpmFilterButton).performClick()
        // Lets the dialog show before it is looked up.
        AppStart.idle()
        // The filter dialog is the fragment that the map fragment added under its own TAG.
        val filter = (map.childFragmentManager.findFragmentByTag(ParkingMainFragment.TAG) as DialogFragment).dialog!!.window!!.decorView
        // The type buttons toggle: on-street is clicked only if it is selected, and off-street
        // only if it is not, so the result is the same whatever the dialog starts with.
        filter.findViewById<View>(AddPaymentListNavIds.ffTypeOnStreetButton).let { if (it.isSelected) it.performClick() }
        filter.findViewById<View>(AddPaymentListNavIds.ffTypeOffStreetButton).let { if (!it.isSelected) it.performClick() }
        filter.findViewById<View>(AddPaymentListNavIds.ffFooterSaveButton).performClick()
        AppStart.idle()
        // A list this time: exactly one area remains after saving the filter.
        assertEquals(listOf("bern-casino"), ParkingStart.areasOnTheMap(screen).map { it.parkingAreaId })
    }
}
