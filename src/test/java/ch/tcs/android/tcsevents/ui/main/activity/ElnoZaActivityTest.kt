/*
 * Runs ElnoZaActivity against the sample events server from EventsTestHost, covering the list,
 * text search, the category, group and date filters, event details and the pages they open. Each
 * test gets a fresh host and activity as fields. Every step that waits on the server or on
 * fragment changes goes through host.waitUntil. Filters are opened from the search screen and
 * closed with the save menu item; after that the list reloads, and the test checks both the titles
 * shown and the queries the server received.
 */
package ch.tcs.android.tcsevents.ui.main.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.eventdetails.ContactItem
import app.resources4.ViewIds
import ch.tcs.android.tcsevents.EventsTestHost
import ch.tcs.android.tcsevents.data.network.response.EventDetailsResponse
import ch.tcs.android.tcsevents.ui.search.EventsSearchFragment
import ch.tcs.android.tcsevents.ui.web.EventsWebViewActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import eventdetail.EventContactHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ElnoZaActivityTest {

    private val host = EventsTestHost()
    /**
     * Field initialisers run in declaration order, so the host has started the server and
     * initialised the module before this activity is built.
     */
    private val activity = Robolectric.buildActivity(ElnoZaActivity::class.java).setup().get()

    @After
    fun stop() = host.stop()

    private fun titles() = host.shownTitles(activity)

    private fun openSearch() {
        activity.searchViewLabel!!.performClick()
        // The search screen counts as ready once it shows five titles, the same count the plain
        // list shows.
        host.waitUntil { host.currentScreen(activity) is EventsSearchFragment && titles().size == 5 }
    }

    private fun checkBoxes(): List<CheckBox> {
        val list = activity.findViewById<RecyclerView>(ViewIds.fgfRecyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20_000)
        // Only the CheckBox rows are returned, so any other row type in the filter list is
        // skipped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? CheckBox }
    }

    private fun openFilterAndSave(filterId: Int, choose: () -> Unit) {
        activity.findViewById<View>(filterId).performClick()
        // Waits for more than three entries in the filter list before choose taps any of them.
        host.waitUntil { activity.findViewById<RecyclerView?>(ViewIds.fgfRecyclerView)?.adapter?.itemCount ?: 0 > 3 }
        choose()
        shadowOf(activity).clickMenuItem(ViewIds.mfSave)
    }

    @Test
    fun listsTheComingEventsByDate() {
        host.waitUntil { titles().isNotEmpty() }
        // The list holds exactly these five sample events, in this order.
        assertEquals(listOf("Tyre check afternoon", "Winter driving course", "Lake Geneva excursion",
            "Electric cars explained", "Mountain pass excursion"), titles())
    }

    @Test
    fun searchesByText() {
        openSearch()
        activity.searchView!!.setText("lake")
        // Setting the text alone does not search; the IME search action sends the request, which
        // must carry text=lake.
        activity.searchView!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.waitUntil { titles() == listOf("Lake Geneva excursion") }
        assertTrue(host.server.server.received.any { it.query["text"] == "lake" })
    }

    @Test
    fun filtersByCategory() {
        openSearch()
        openFilterAndSave(ViewIds.femTypeFilter) {
            // Alle Arten is clicked first so that, after Talk is ticked, only Talk stays selected
            // and the request sends the single category t-talk.
            checkBoxes().first { it.text == "Alle Arten" }.performClick()
            checkBoxes().first { it.text == "Talk" }.performClick()
        }
        host.waitUntil { titles() == listOf("Electric cars explained") }
        assertTrue(host.server.server.received.any { it.query["categories"] == "t-talk" })
    }

    @Test
    fun filtersByGroup() {
        openSearch()
        // Choosing Section Geneva leaves the two events that belong to that group.
        openFilterAndSave(ViewIds.femGroupFilter) { checkBoxes().first { it.text == "Section Geneva" }.performClick() }
        host.waitUntil { titles() == listOf("Winter driving course", "Mountain pass excursion") }
    }

    @Test
    fun filtersByDateRange() {
        openSearch()
        activity.findViewById<View>(ViewIds.femDateFilter).performClick()
        host.waitUntil { activity.findViewById<View?>(ViewIds.lidfpPeriodRadioButton) != null }
        // Waits for the date_picker fragment, confirms the picker's current selection and waits
        // for it to close, so each call leaves the date filter ready for the next step.
        fun confirmPicker() {
            val dateFilter = host.currentScreen(activity)
            host.waitUntil { dateFilter.childFragmentManager.findFragmentByTag("date_picker") != null }
            val picker = dateFilter.childFragmentManager.findFragmentByTag("date_picker") as MaterialDatePicker<*>
            picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            host.waitUntil { dateFilter.childFragmentManager.findFragmentByTag("date_picker") == null }
        }
        // The period option opens the picker for the start date, and the end date field opens it a
        // second time.
        activity.findViewById<View>(ViewIds.lidfpPeriodRadioButton).performClick()
        confirmPicker()
        activity.findViewById<View>(ViewIds.fdfEndDateTextView).performClick()
        confirmPicker()
        shadowOf(activity).clickMenuItem(ViewIds.mfSave)
        // from and to are today: only the event of this afternoon starts in the range
        host.waitUntil { titles() == listOf("Tyre check afternoon") }
        // Both bounds must reach the server as from and to query parameters.
        assertTrue(host.server.server.received.any { it.query.containsKey("from") && it.query.containsKey("to") })
    }

    /** Opens the first event of the list; its page is the first of the details pager. */
    private fun openDetailsOfFirstEvent(): RecyclerView {
        host.waitUntil { titles().isNotEmpty() }
        // Clicking the first row opens the details pager, whose pages are child fragments of the
        // current screen.
        activity.findViewById<RecyclerView>(ViewIds.femRecyclerView).getChildAt(0).performClick()
        host.waitUntil { host.currentScreen(activity).childFragmentManager.fragments.isNotEmpty() }
        // Picks the child fragment whose eventPosition argument is 0, the page of the first event.
        val page = host.currentScreen(activity).childFragmentManager.fragments.first { it.arguments?.getInt("eventPosition") == 0 }
        // Five adapter items is the sign that the details list has been filled.
        host.waitUntil { (page.view?.findViewById<RecyclerView>(ViewIds.fedRecyclerView)?.adapter?.itemCount ?: 0) >= 5 }
        // Measured like shownTitles, so every detail row is bound and findViewById also reaches
        // rows below the visible part.
        return page.requireView().findViewById<RecyclerView>(ViewIds.fedRecyclerView).also {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 20_000)
        }
    }

    @Test
    fun showsAnEventsDetailsAndOpensItsPlaceInMaps() {
        val details = openDetailsOfFirstEvent()
        assertEquals("Tyre check afternoon", details.findViewById<TextView>(ViewIds.edtTitleView).text.toString())
        assertEquals("Kostenlos", details.findViewById<TextView>(ViewIds.edinfoMembersView).text.toString())
        assertEquals("CHF 20.–", details.findViewById<TextView>(ViewIds.edinfoNonMembersView).text.toString())
        // The contact block in edfDeadlineView holds the name, phone, e-mail and the event link on
        // separate lines; the link is the server's base URL followed by events/ev-6.
        val contact = details.findViewById<TextView>(ViewIds.edfDeadlineView).text.toString()
        assertEquals("Luc Martin\n+41 22 000 00 02\ngeneve@events.test\n${host.server.baseUrl()}events/ev-6", contact)
        val images = details.findViewById<ViewPager>(ViewIds.ediViewPager).adapter!!
        // The gallery pager holds two images.
        assertEquals(2, images.count)
        details.findViewById<View>(ViewIds.edfNavigationButton).performClick()
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The navigation button starts an ACTION_VIEW intent whose destination query parameter
        // carries the event's place.
        assertEquals("46.19,6.14", maps.data!!.getQueryParameter("destination"))
    }

    @Test
    fun showsTheAdditionalHeadlineAboveItsText() {
        val details = openDetailsOfFirstEvent()
        assertEquals("Equipment", details.findViewById<TextView>(ViewIds.edinfoAdditionalTitle).text.toString())
        assertEquals("Bring weatherproof clothes.", details.findViewById<TextView>(ViewIds.edinfoAdditionalText).text.toString())
    }

    @Test
    fun showsTheContactOfAnEventWithoutDescription() {
        // Parsed directly from JSON that has only imageModificationDate and a contact name, so the
        // holder is bound without the details screen or the server.
        val event = Gson().fromJson("""{"imageModificationDate":"","contact":{"name":"Luc Martin"}}""", EventDetailsResponse::class.java)
        val holder = EventContactHolder(FrameLayout(activity)).apply { onBind(ContactItem(event)) }
        // A contact with no description still makes the row visible.
        assertEquals(View.VISIBLE, holder.itemView.visibility)
        assertEquals("Luc Martin", holder.itemView.findViewById<TextView>(ViewIds.edfDeadlineView).text.toString())
    }

    @Test
    fun opensTheEventsWebPage() {
        val details = openDetailsOfFirstEvent()
        details.findViewById<View>(ViewIds.edinfoCheckInButton).performClick()
        val page = shadowOf(activity).nextStartedActivity
        // The check-in button starts EventsWebViewActivity inside the app rather than a browser.
        assertEquals(EventsWebViewActivity::class.java.name, page.component!!.className)
        val web = Robolectric.buildActivity(EventsWebViewActivity::class.java, page).setup().get()
        // The base URL without its trailing slash, then the event's register path with lang=en and
        // noheader=true.
        val url = "${host.server.baseUrl().trimEnd('/')}/events/ev-6/register?lang=en&noheader=true"
        assertEquals(url, shadowOf(web.findViewById<android.webkit.WebView>(ViewIds.awvWebView)).lastLoadedUrl)
    }
}
