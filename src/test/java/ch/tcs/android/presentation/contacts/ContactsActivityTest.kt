/*
 * Drives the support contacts screen from remote config. The config holds two sections: three
 * contacts in the first and one in the second. The first test opens the screen from the dashboard
 * drawer with no location permission. It checks the collapsed list, expands it with the "show all"
 * row, opens the last contact's details, then taps its phone span and another row's mail span and
 * reads the intents they start. The second test binds one view holder twice and checks that the
 * second bind leaves no text from the first one visible.
 */
package ch.tcs.android.presentation.contacts

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contacts.di.SupportContactItem
import app.contacts.di.SupportContactViewHolder
import app.contacts.di.SupportContactsAdapter
import ch.tcs.android.presentation.main.activities.AppStart
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.tcs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Support contacts from the drawer, for a user who refused the location: listed, all shown, one called and one mailed. */
@RunWith(RobolectricTestRunner::class)
class ContactsActivityTest {
    /**
     * Only the contacts of the first section fit in the collapsed list, so the single contact of
     * the second section is reached only after "show all". The assertions read the de names.
     */
    private val contactsJson = """[
      {"section_name":{"de":"Schweiz","fr":"Suisse"},"contacts":[
        {"tcs_name":{"de":"TCS Genf"},"email":["geneve@support.example"],"street":"Rue 1","zip":"1200","city":"Genf","phone":"+41 22 000 00 01","coord":{"lat":46.2,"lon":6.1}},
        {"tcs_name":{"de":"TCS Bern"},"email":["bern@support.example"],"street":"Weg 2","zip":"3000","city":"Bern","phone":"+41 31 000 00 02","coord":{"lat":46.9,"lon":7.4}},
        {"tcs_name":{"de":"TCS Zürich"},"email":["zuerich@support.example"],"street":"Gasse 3","zip":"8000","city":"Zürich","phone":"+41 44 000 00 03","coord":{"lat":47.4,"lon":8.5}}]},
      {"section_name":{"de":"Ausland"},"contacts":[
        {"tcs_name":{"de":"Einsatzzentrale"},"email":["abroad@support.example"],"street":"Strasse 4","zip":"1214","city":"Vernier","phone":"+41 58 827 22 20"}]}]"""

    @Test
    fun contactsAreListedAndCalledOrMailed() {
        // The values are set and activated before the dashboard starts, so the screen finds
        // "tcsContacts" when it builds its list.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("tcsContacts" to contactsJson))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val main = AppStart.dashboard()
        AppStart.choose(main, R.id.nav_support)
        // The activity is built from the very intent the drawer started, so it gets the same
        // extras as on a device.
        val screen = Robolectric.buildActivity(ContactsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.contactsList)
        // Measuring and laying out at 1080 by 20000 pixels gives every row a view holder.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // would fail. The layout is redone on each call because the adapter's content changes
        // between calls.
        fun row(position: Int): RecyclerView.ViewHolder {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20_000)
            return list.findViewHolderForAdapterPosition(position)!!
        }
        // single() also asserts that the text holds exactly one ClickableSpan, and that span's
        // onClick is run as a tap would run it.
        fun tapText(view: TextView) = (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)
        // Four items while collapsed: positions 0 to 2 are the first section's contacts and
        // position 3 is the "show all" row.
        AppStart.await { list.adapter!!.itemCount == 4 }

        // no location: the permission hint, the first three contacts and "show all"
        AppStart.await { screen.findViewById<View>(R.id.permissionMessage).visibility == View.VISIBLE }
        // Position 1 is the second contact of the first section.
        assertEquals("TCS Bern", (row(1) as SupportContactViewHolder).binding.rscTitleTextView.text.toString())
        // Position 3 is the "show all" row; clicking it replaces that row with the remaining
        // contact.
        row(3).itemView.performClick()
        // The count stays 4 after expanding, because 3 contacts plus 1 row equals 4 contacts. The
        // wait therefore also checks that position 3 now holds a contact row.
        AppStart.await { list.adapter!!.itemCount == 4 && row(3) is SupportContactViewHolder }
        val abroad = row(3) as SupportContactViewHolder
        assertEquals("Ausland", abroad.binding.rscSectionTextView.text.toString())
        // Clicking the contact row opens its details section, which holds the clickable contact
        // slots.
        abroad.itemView.performClick()
        AppStart.await { (row(3) as SupportContactViewHolder).binding.rscDetailsSection.visibility == View.VISIBLE }

        // On this row the second slot holds the phone number. Its span starts an ACTION_DIAL
        // intent, and the data's scheme-specific part is the bare number.
        tapText((row(3) as SupportContactViewHolder).binding.rscContact2TextView)
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("+41 58 827 22 20", call.data!!.schemeSpecificPart)
        // The first slot of the row at position 1 holds its first email address, and its span
        // starts an ACTION_SENDTO intent.
        tapText((row(1) as SupportContactViewHolder).binding.rscContact1TextView)
        var mail: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in mail on the one read
        // that finds it.
        AppStart.await { shadowOf(screen).nextStartedActivity?.also { mail = it } != null }
        assertEquals(Intent.ACTION_SENDTO, mail!!.action)
        assertEquals("bern@support.example", mail!!.data!!.schemeSpecificPart)
    }

    @Test
    fun aReusedRowShowsOnlyItsOwnContacts() {
        // No remote contacts are set here; the list's own content does not matter, because the
        // holder is bound by hand.
        val main = AppStart.dashboard()
        AppStart.choose(main, R.id.nav_support)
        val screen = Robolectric.buildActivity(ContactsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The holder is created outside the adapter, with the list as parent and a listener that
        // ignores clicks, so only onBind touches its views.
        val row = SupportContactViewHolder(screen.findViewById(R.id.contactsList), object : SupportContactsAdapter.SupportContactsListener {
            override fun onContactTextClicked(string: String) {}
            override fun onShowAllClicked() {}
        })
        // The first bind fills all four slots: three email addresses plus the phone number.
        row.onBind(SupportContactItem("Schweiz", "TCS Genf", "Rue 1", listOf("geneve@support.example", "info@support.example", "club@support.example"), "+41 22 000 00 01", null, null))
        // The second bind has one email address and a phone number, so two of the four slots must
        // be hidden again.
        row.onBind(SupportContactItem("Schweiz", "TCS Bern", "Weg 2", listOf("bern@support.example"), "+41 31 000 00 02", null, null))
        val slots = with(row.binding) { listOf(rscContact1TextView, rscContact2TextView, rscContact3TextView, rscContact4TextView) }
        // Only visible slots count, in slot order: the email address first, then the phone number.
        assertEquals(listOf("bern@support.example", "+41 31 000 00 02"), slots.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
    }
}
