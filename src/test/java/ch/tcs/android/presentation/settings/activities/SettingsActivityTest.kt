/*
 * Exercises the settings screen that the dashboard's drawer opens. open() picks the drawer item
 * and builds the activity from the intent that the dashboard started. Tests change module order,
 * visibility or notification switches, then save with the header's right text view and check the
 * change through the application's modulesManager. One test checks that the no-push-permission
 * text links to the system app settings, and another builds the screen in demo mode to look for
 * the tutorial hint text.
 */
package ch.tcs.android.presentation.settings.activities

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.TCSApplication
import ch.tcs.android.presentation.main.activities.AppStart
import ch.tcs.android.presentation.main.activities.MainActivity
import com.google.android.material.tabs.TabLayout
import com.valneZa.tcs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.list.ListItemMoveListener

/** The settings screen as the drawer opens it: modules reordered, hidden and shown (the dashboard's module state follows), notifications switched, the tutorial. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * A getter, so each use reads the application of the current Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TCSApplication

    private fun open(main: MainActivity): SettingsActivity {
        AppStart.choose(main, R.id.nav_settings)
        // Robolectric does not start activities by itself, so the intent that choosing the drawer
        // item started is built into a SettingsActivity here, and its pending work is run before
        // it is returned.
        return Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { AppStart.idle() }
    }

    private fun rowAction(activity: SettingsActivity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.asModulesRecyclerView)
        list.scrollToPosition(position)
        // RecyclerView only binds rows that are laid out, so the list is measured and laid out
        // 10,000 pixels tall. That way the holder at the scrolled-to position exists and
        // findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 10_000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rsiActionIconImageView).performClick()
        AppStart.idle()
    }

    @Test
    fun modulesAreReorderedHiddenAndShownAndTheDashboardFollows() {
        val main = AppStart.dashboard()
        val before = app.modulesManager.getActiveModules().toList()
        val activity = open(main)

        // the second module moves up (row 2 to row 1, below the section title), then the one now first is hidden
        @Suppress("UNCHECKED_CAST")
        (activity.settingsPresenter as ListItemMoveListener<Any>).onItemMoved(2, 1)
        // After the move, row 1 holds the former second module, so its action hides it. Example
        // with active modules [A, B, C]: the move gives [B, A, C], hiding B leaves [A, C], which
        // is before[0] followed by before.drop(2).
        rowAction(activity, 1)
        // This header button commits the edits and finishes the activity, which the next assertion
        // checks.
        activity.findViewById<View>(R.id.stRightTextView).performClick()
        AppStart.idle()
        assertTrue(activity.isFinishing)
        val after = listOf(before[0]) + before.drop(2)
        // modulesManager is updated asynchronously, so the test waits for both the new order and
        // the hidden module being disabled.
        AppStart.await { app.modulesManager.getActiveModules() == after && !app.modulesManager.isModuleEnabled(before[1].id) }

        // shown again from the available cards: it comes back at the end of the dashboard
        val again = open(main)
        // The title is row 0 and the active modules fill rows 1 to after.size, so after.size + 2
        // is the row after the one that follows them. With two active modules, row 4 is tapped,
        // and that row holds the hidden module.
        rowAction(again, after.size + 2)
        again.findViewById<View>(R.id.stRightTextView).performClick()
        AppStart.idle()
        // A module shown again is appended to the end of the active list, after.size + 1 modules
        // in all.
        AppStart.await { app.modulesManager.getActiveModules() == after + before[1] && app.modulesManager.isModuleEnabled(before[1].id) }
    }

    @Test
    fun aModulesNotificationsAreSwitchedOffInTheNotificationsTab() {
        val activity = open(AppStart.dashboard())
        // Tab 1 is the notifications tab, and selecting it shows the push settings container.
        activity.findViewById<TabLayout>(R.id.asTabLayout).getTabAt(1)!!.select()
        AppStart.idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.asPushSettingsContainer).visibility)

        // The same state object is read again after saving, so switching the row must change this
        // object itself as well as the stored setting.
        val state = activity.getNotificationsStates().first()
        val list = activity.findViewById<RecyclerView>(R.id.asNotificationsRecyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 10_000)
        // Row 1's switch belongs to the first entry of getNotificationsStates(), the state checked
        // below.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rsniSwitchView).performClick()
        activity.findViewById<View>(R.id.stRightTextView).performClick()
        AppStart.idle()
        assertFalse(state.isNotificationsEnabled)
        AppStart.await { !app.modulesManager.isNotificationsEnabled(state.moduleId) }
    }

    @Test
    fun theSettingsLinkOfTheNoPushPermissionTextOpensTheAppSettings() {
        val main = AppStart.dashboard()
        // Notifications are disabled before the screen opens, so it shows the no-permission text
        // with its link.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = open(main)
        activity.findViewById<TabLayout>(R.id.asTabLayout).getTabAt(1)!!.select()
        AppStart.idle()
        val link = activity.findViewById<android.widget.TextView>(R.id.asNoPushPermissionTitleTextView)
        assertEquals(View.VISIBLE, link.visibility)
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The data URI names this package, so the system opens the details page of this app.
        assertEquals("package:" + app.packageName, started.dataString)
    }

    @Test
    fun theTutorialShowsItsHintsOnTheModuleRows() {
        // in demo mode, as the dashboard's module-order hint opens it
        val activity = Robolectric.buildActivity(SettingsActivity::class.java,
            Intent(app, SettingsActivity::class.java).putExtra("KEY_DEMO", true)).setup().get().also { AppStart.idle() }
        // The collect function walks the whole window recursively and gathers the text of every
        // TextView, including views outside the activity's content view.
        val shown = mutableListOf<String>()
        fun collect(v: View) {
            if (v is android.widget.TextView) shown += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        // Demo mode alone must bring up the hint for deactivating a module.
        assertTrue(shown.contains(app.getString(R.string.TelnoLiaDeactivateModule)))
    }
}
