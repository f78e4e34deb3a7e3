/*
 * Lists and deletes payment means through the parking settings, against the server that
 * ParkingStart serves for the whole class. The dashboard is opened first, two cards are
 * registered, and only then is the parking screen opened, so its payment-means request, which the
 * test waits for, should return both cards. The settings menu leads to the list, whose rows are
 * matched by the last four digits of each card number. The test taps the first row's delete button
 * and confirms in the dialog, then waits until the server has received a DELETE and only the other
 * card is still listed.
 */
package ch.tcs.android.parking2020.ui.payments

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.parking2020.ParkingStart.server
import ch.tcs.android.parking2020.ParkingStart.texts
import ch.tcs.android.parking2020.ui.settings.ParkingSettingsFragment
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parking.R
import parking.repository.ParkingTestHost.Companion.screen

/** From the parking settings, Anna lists her two cards and deletes one, once confirmed. */
@RunWith(RobolectricTestRunner::class)
class PaymentMeansListFragmentTest {
    /**
     * ParkingStart's server starts once before this class's tests and stops after them, so the
     * cards it stores are shared by the whole class.
     */
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun listsThePaymentMeansAndDeletesOne() {
        val main = ParkingStart.dashboard(true)
        ParkingStart.registerCard("4111111111111111")
        ParkingStart.registerCard("5555555555554444")
        val screen = ParkingStart.parkingScreen(main)
        // The settings and list below read the payment means that this request loads, so the test
        // waits until the server has seen it.
        AppStart.await { server.received().any { it.path.endsWith("paymentmeans") } }
        AppStart.idle()

        shadowOf(screen).clickMenuItem(R.id.parking_settings_dest)
        val menu = screen<ParkingSettingsFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fpsRecyclerView)
        // The settings list fills asynchronously, and the tap on position 2 needs that row to
        // exist, so the test waits for all five rows.
        AppStart.await { (menu.adapter?.itemCount ?: 0) == 5 }
        texts(menu)
        menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val list = screen<PaymentMeansListFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fpmlRecyclerView)
        // The cards show their last digits: 4111111111111111 shows as 1111 and 5555555555554444 as
        // 4444, so both texts mean both cards are listed.
        AppStart.await { texts(list).contains("1111") && texts(list).contains("4444") }
        // the list ends with its add-payment row
        assertTrue(list.findViewHolderForAdapterPosition(2) is PaymentListFooterViewHolder)

        // Row 0 is the 1111 card here: after the deletion, only 1111 disappears and 4444 remains.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(AddPaymentListNavIds.ipmDeleteButton).performClick()
        AppStart.idle()
        // The confirmation is a DialogFragment added under the tag "Dialog", and its button sits
        // in the dialog window's own view tree, not in the activity's views.
        val confirm = screen.supportFragmentManager.findFragmentByTag("Dialog") as DialogFragment
        confirm.dialog!!.window!!.decorView.findViewById<View>(AddPaymentListNavIds.dmPositiveButton).performClick()
        // All three conditions must hold together: the server got the DELETE, and the list no
        // longer shows the deleted card but still shows the other.
        AppStart.await { server.received().any { it.method == "DELETE" } && !texts(list).contains("1111") && texts(list).contains("4444") }
    }
}
