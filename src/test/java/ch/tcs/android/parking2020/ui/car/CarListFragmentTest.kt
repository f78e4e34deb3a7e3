/*
 * Runs the parking screens from the dashboard against the ParkingStart server, started once for
 * the class and stopped after it. The first test adds, renames and deletes a car through the
 * settings' car list and checks the requests the server received; the second opens the plate's
 * country picker and checks it is gone after the activity is recreated. Car dialogs are found
 * through the navigation host's child fragment manager, and AppStart.await and idle let
 * asynchronous work settle between steps.
 */
package ch.tcs.android.parking2020.ui.car

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.parking2020.ParkingStart.server
import ch.tcs.android.parking2020.ParkingStart.texts
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import ch.tcs.android.parking2020.ui.settings.ParkingSettingsFragment
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parking.R
import parking.repository.ParkingTestHost.Companion.screen

/** From the parking settings, Anna adds her car (first with an empty plate, which is not sent), renames and deletes it. */
@RunWith(RobolectricTestRunner::class)
class CarListFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    /**
     * Waits until a CarDialogFragment shows its dialog, then returns the decor view of the last
     * one found, so the newest of several is taken.
     */
    private fun carDialog(screen: ParkingMainActivity): View {
        val host = screen.supportFragmentManager.findFragmentById(AddPaymentListNavIds.apmNavHostFragment)!!
        AppStart.await { host.childFragmentManager.fragments.any { it is CarDialogFragment && it.dialog?.isShowing == true } }
        return host.childFragmentManager.fragments.filterIsInstance<CarDialogFragment>().last().dialog!!.window!!.decorView
    }

    /**
     * Counts requests by HTTP method whose path contains /cars, so POST, PUT and DELETE of cars
     * are counted apart.
     */
    private fun carsSent(method: String) = server.received().count { it.method == method && it.path.contains("/cars") }

    @Test
    fun addsACarRenamesAndDeletesIt() {
        val screen = ParkingStart.parkingScreen(ParkingStart.dashboard(true))
        // Waits for the login request to reach the server before the settings are opened.
        AppStart.await { server.received().any { it.path.endsWith("mobile/login") } }

        // the settings button, then its cars entry
        shadowOf(screen).clickMenuItem(R.id.parking_settings_dest)
        val menu = screen<ParkingSettingsFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fpsRecyclerView)
        // The menu is used only once its adapter holds five entries, so position 1 below exists.
        AppStart.await { (menu.adapter?.itemCount ?: 0) == 5 }
        texts(menu)
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val list = screen<CarListFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fclRecyclerView)
        AppStart.await { texts(list).isNotEmpty() }

        // a new car: first without a plate, which is not sent, then with it
        list.findViewById<View>(AddPaymentListNavIds.clfNewCarButton).performClick()
        val dialog = carDialog(screen)
        dialog.findViewById<EditText>(AddPaymentListNavIds.facNameEditText).setText("Family")
        dialog.findViewById<View>(AddPaymentListNavIds.facSaveButton).performClick()
        AppStart.idle()
        // Idling first lets any request the save would start reach the server before the count is
        // checked.
        assertEquals(0, carsSent("POST"))
        dialog.findViewById<EditText>(AddPaymentListNavIds.facPlateEditText).setText("BE 654321")
        dialog.findViewById<View>(AddPaymentListNavIds.facSaveButton).performClick()
        // The plate is typed as "BE 654321" but looked for in the list as "BE654321", without the
        // space.
        AppStart.await { carsSent("POST") == 1 && texts(list).contains("BE654321") }
        // the type list's first entry, a car
        assertTrue(server.received().single { it.method == "POST" && it.path.contains("/cars") }.bodyText().contains("\"CAR\""))

        // opened again and renamed
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        carDialog(screen).run {
            findViewById<EditText>(AddPaymentListNavIds.facNameEditText).setText("Work")
            findViewById<View>(AddPaymentListNavIds.facSaveButton).performClick()
        }
        // The name typed as "Work" is expected in the list as "WORK".
        AppStart.await { carsSent("PUT") == 1 && texts(list).contains("WORK") }

        // and deleted, once confirmed
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        carDialog(screen).findViewById<View>(AddPaymentListNavIds.facDeleteButton).performClick()
        AppStart.idle()
        // The confirmation is a separate DialogFragment tagged "Dialog" in the activity's own
        // fragment manager, not the navigation host's.
        val confirm = screen.supportFragmentManager.findFragmentByTag("Dialog") as DialogFragment
        confirm.dialog!!.window!!.decorView.findViewById<View>(AddPaymentListNavIds.dmPositiveButton).performClick()
        // Done once one DELETE reached the server and the plate no longer shows in the list.
        AppStart.await { carsSent("DELETE") == 1 && !texts(list).contains("BE654321") }
    }

    @Test
    fun theCountryPickerClosesWhenTheScreenIsRecreated() {
        val main = ParkingStart.dashboard(true)
        ParkingStart.card(main).performClick()
        AppStart.idle()
        // The screen is built from the intent the card click started, and the controller is kept
        // so the activity can be recreated.
        val parking = Robolectric.buildActivity(ParkingMainActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val screen = parking.get()
        AppStart.await { server.received().any { it.path.endsWith("mobile/login") } }
        shadowOf(screen).clickMenuItem(R.id.parking_settings_dest)
        val menu = screen<ParkingSettingsFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fpsRecyclerView)
        AppStart.await { (menu.adapter?.itemCount ?: 0) == 5 }
        texts(menu)
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen<CarListFragment>(screen).requireView().findViewById<View>(AddPaymentListNavIds.clfNewCarButton).performClick()

        // the plate's country picked in its sheet, when the screen is made anew (turned, say)
        carDialog(screen).findViewById<View>(AddPaymentListNavIds.facCountryView).performClick()
        AppStart.idle()
        // Before the recreation, the picker is a fragment tagged "CountryPicker" on the activity's
        // fragment manager.
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("CountryPicker"))
        parking.recreate()
        AppStart.idle()
        // The recreated activity's fragment manager holds no picker: it is not restored with the
        // screen.
        assertNull(parking.get().supportFragmentManager.findFragmentByTag("CountryPicker"))
    }
}
