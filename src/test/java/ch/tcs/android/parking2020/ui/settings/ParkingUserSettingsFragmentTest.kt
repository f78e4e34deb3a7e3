/*
 * Opens the user's settings from the parking map's settings menu and changes the check-in option
 * from "Dauer" to "Endzeit" through a list dialog. It then resets the tutorial and checks the
 * toast. After each click the looper is run, so the dialog and the updated labels are in place
 * before they are read.
 */
package ch.tcs.android.parking2020.ui.settings

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.parking2020.ParkingStart.texts
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import parking.R
import parking.repository.ParkingTestHost.Companion.screen

/** The parking map's settings button, then the user's settings: the check-in option chosen, the tutorial reset. */
@RunWith(RobolectricTestRunner::class)
class ParkingUserSettingsFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun choosesTheCheckInOptionAndResetsTheTutorial() {
        val screen = ParkingStart.parkingScreen(ParkingStart.dashboard(true))
        // Waits for the login to the parking backend before the settings are opened.
        AppStart.await { ParkingStart.server.received().any { it.path.endsWith("mobile/login") } }
        shadowOf(screen).clickMenuItem(R.id.parking_settings_dest)
        val menu = screen<ParkingSettingsFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fpsRecyclerView)
        AppStart.await { (menu.adapter?.itemCount ?: 0) == 5 }
        texts(menu)
        // Position 4 is the last of the five bound rows.
        menu.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val settings = screen<ParkingUserSettingsFragment>(screen).requireView()

        // the check-in option: "Dauer" at first, "Endzeit" once chosen from its list
        val option = settings.findViewById<View>(AddPaymentListNavIds.fpusCheckInOption)
        // The option's texts are the assertion's message, so a failure shows what the option
        // showed.
        assertTrue(texts(option), texts(option).contains("Dauer"))
        option.performClick()
        AppStart.idle()
        // The choices are in a dialog fragment tagged "Dialog", inside its items container.
        val list = (screen.supportFragmentManager.findFragmentByTag("Dialog") as DialogFragment).dialog!!.window!!.decorView
            .findViewById<ViewGroup>(AddPaymentListNavIds.dmItemsContainer)
        // Exactly two choices, in this order.
        assertEquals("Dauer Endzeit", texts(list))
        // Child 1 is the second choice, "Endzeit".
        list.getChildAt(1).performClick()
        AppStart.idle()
        assertTrue(texts(option), texts(option).contains("Endzeit"))

        // the tutorial reset, confirmed
        settings.findViewById<View>(AddPaymentListNavIds.fpusResetTutorial).performClick()
        AppStart.idle()
        // The German toast that tells the user the tutorial will be shown again.
        assertEquals("Die Einführung wird wieder angezeigt.", ShadowToast.getTextOfLatestToast())
    }
}
