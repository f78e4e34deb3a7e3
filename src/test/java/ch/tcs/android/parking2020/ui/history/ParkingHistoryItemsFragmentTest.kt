/*
 * Checks the parking history in two ways. The first test walks settings, history groups, all
 * parkings, one session and its PDF receipt, using two past sessions placed on the server before
 * any test runs. The start times are chosen so that exactly one falls in the current month and one
 * in the month before, which the groups show as "1 in diesem Monat". The second test calls
 * ParkingSummaryFormatter directly with the plain Application, and no screen is involved.
 */
package ch.tcs.android.parking2020.ui.history

import androidx.recyclerview.widget.RecyclerView
import app.parking.map2.ParkingTimeFormatter
import app.resources7.AddPaymentListNavIds
import app.strings2.StringResources
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.parking2020.ParkingStart.server
import ch.tcs.android.parking2020.ParkingStart.texts
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.ui.details.ongoing.OngoingParkingDetailsFragment
import ch.tcs.android.parking2020.ui.history.historygroups.ParkingHistoryGroupsFragment
import ch.tcs.android.parking2020.ui.history.historyparkings.ParkingHistoryItemsFragment
import ch.tcs.android.parking2020.ui.pdf.PdfPreviewFragment
import ch.tcs.android.parking2020.ui.settings.ParkingSettingsFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import parking.R
import parking.history.ParkingSummaryFormatter
import parking.repository.ParkingTestHost.Companion.screen
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone

/**
 * Anna's past sessions at the Casino garage, one this month and one in the month before: her parking history
 * counts them by month, lists them, and one session's receipt comes from the stand-in into the PDF preview.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingHistoryItemsFragmentTest {
    companion object {
        /**
         * Both sessions are seeded once per class, so every test in it sees the same history.
         */
        @BeforeClass @JvmStatic fun serve() {
            ParkingStart.serve()
            val customer = "C-${ParkingStart.NUMBER}"
            // The app counts by the month it is in when it shows the history, in the device's time zone: a month that
            // ended while the test ran would count this month's session in the one before, so its last minutes are
            // waited out.
            val zone = ZoneId.systemDefault()
            var now = ZonedDateTime.now(zone)
            // Midnight on the 1st of next month in the device zone; for example, at 31 Jan 23:57
            // this is 1 Feb 00:00, three minutes away, which is under five, so the test sleeps 3
            // min + 1 s and reads now again.
            val nextMonth = now.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).plusMonths(1)
            if (Duration.between(now, nextMonth) < Duration.ofMinutes(5)) {
                Thread.sleep(Duration.between(now, nextMonth).toMillis() + 1000)
                now = ZonedDateTime.now(zone)
            }
            // Three minutes ago is in the month before during the month's first three minutes; and the app's month
            // begins on the 1st at 00:mm, mm being the minutes of the moment it counts (its startOfPeriod resets the
            // hour only), so on the 1st before 01:00 no moment already past counts as this month: the session then
            // starts at 01:00 that day.
            val thisMonth = maxOf(now.minusMinutes(3), now.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).withHour(1)).toInstant()
            // The 10th of the previous month at 09:00 lies well inside that month whatever the
            // current time of day.
            val lastMonth = now.minusMonths(1).withDayOfMonth(10).truncatedTo(ChronoUnit.DAYS).withHour(9).toInstant()
            // Both sessions belong to the same customer, garage and plate; the earlier one is
            // added first.
            server.addPastSession(customer, "bern-casino", "BE 123456", lastMonth, 120)
                .addPastSession(customer, "bern-casino", "BE 123456", thisMonth, 2)
        }
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun countsTheSessionsByMonthAndOpensOneReceipt() {
        val screen = ParkingStart.parkingScreen(ParkingStart.dashboard(true))
        // Waits for the login to the parking backend before the settings are opened.
        AppStart.await { server.received().any { it.path.endsWith("mobile/login") } }

        // the settings button, then its parkings entry: the history's groups, all parkings counted by month
        shadowOf(screen).clickMenuItem(R.id.parking_settings_dest)
        val menu = screen<ParkingSettingsFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fpsRecyclerView)
        // Five items means the settings list is bound; an unbound row would make the !! below
        // throw.
        AppStart.await { (menu.adapter?.itemCount ?: 0) == 5 }
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val groups = screen<ParkingHistoryGroupsFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fphRecyclerView)
        // The German label that the groups show when exactly one session falls in the current
        // month.
        AppStart.await { texts(groups).contains("1 in diesem Monat") }

        // all parkings: both sessions; the first one opened, then its receipt
        groups.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val items = screen<ParkingHistoryItemsFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fplRecyclerView)
        // Exactly the two seeded sessions, and no others.
        AppStart.await { items.adapter?.itemCount == 2 }
        texts(items)
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val session = screen<OngoingParkingDetailsFragment>(screen).requireView()
        val receipt = session.findViewById<android.view.View>(AddPaymentListNavIds.fplCheckInButton)
        // isShown also checks that every parent is visible, so the click waits until the whole
        // details screen shows the receipt button.
        AppStart.await { receipt.isShown }
        receipt.performClick()

        // the stand-in's PDF, saved and handed to the preview
        val preview = screen<PdfPreviewFragment>(screen)
        // Exactly one receipt request reached the server.
        assertEquals(1, server.received().count { it.path.endsWith("zone-enforced-session/receipt") })
        // The preview gets the saved file's path as the "pdfLocalPath" argument; ISO-8859-1 maps
        // every byte to one char, so the binary PDF reads without decoding errors.
        val pdf = File(preview.requireArguments().getString("pdfLocalPath")!!).readText(Charsets.ISO_8859_1)
        // The "%PDF" header, the garage name and the plate must appear as plain bytes in the saved
        // file.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Parking Casino") && pdf.contains("BE 123456"))
    }

    @Test
    @Config(application = android.app.Application::class)
    fun theRecentSummarySeparatesTheDaysAndCountsWhatItHides() {
        // StringResources is initialised with the application before the formatters read their
        // strings.
        val strings = StringResources.getInstance().apply { init(RuntimeEnvironment.getApplication()) }
        val formatter = ParkingSummaryFormatter(strings, ParkingTimeFormatter(strings))
        // now comes from Robolectric's clock, and yesterday is exactly 24 hours earlier.
        val now = Date(ShadowSystem.currentTimeMillis())
        val yesterday = Date(now.time - 24 * 60 * 60 * 1000)
        // The starts are written in GMT without a zone suffix, while tag formats them in the
        // default zone, so the assertions hold only if the formatter reads these strings as GMT
        // and shows them in local time.
        val gmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("GMT") }
        // Only the start time varies; every other MeterModel field is null or false.
        fun meter(start: Date) = MeterModel(null, null, null, false, gmt.format(start), null, null, finalPrice = null,
            parkedVehicleId = null, sessionStatus = null, receiptUrl = null, includesDailyTicket = false, fees = null)
        // For example "Heute 14:05, Gestern 14:05": the two times match because they are 24 hours
        // apart.
        val tag = "Heute ${SimpleDateFormat("HH:mm").format(now)}, Gestern ${SimpleDateFormat("HH:mm").format(yesterday)}"

        // Two sessions on two days are both shown, and none is hidden.
        assertEquals(tag, formatter.formatRecentParkingSummary(listOf(meter(now), meter(yesterday))))
        // Five sessions: one each for today and yesterday are shown, and the other three yesterday
        // are counted, 5 − 2 = 3, as "und 3 weitere".
        assertEquals("$tag und 3 weitere", formatter.formatRecentParkingSummary(listOf(meter(now)) + List(4) { meter(yesterday) }))
    }
}
