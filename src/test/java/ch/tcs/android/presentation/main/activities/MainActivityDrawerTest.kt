/*
 * Works the dashboard's drawer through AppStart.choose. One test picks each item in turn and reads
 * the activity that item started. It also writes a file and checks that the erase item removes it.
 * Other tests pick French from the language dialog and confirm the restart, then check that a new
 * dashboard shows French texts. They also check that the intro shows three pages, and that it
 * keeps them when recreated.
 */
package ch.tcs.android.presentation.main.activities

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import ch.tcs.android.presentation.contacts.ContactsActivity
import ch.tcs.android.presentation.intro.activities.AppIntroActivity
import ch.tcs.android.presentation.settings.activities.SettingsActivity
import ch.tcs.android.presentation.translationservices.activities.TranslationServicesActivity
import ch.tcs.android.presentation.webview.activiies.WebViewActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.tcs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The dashboard's drawer, from the app's start: each item opens its screen or erases the data; the language changes the texts; the intro pages show again. */
@RunWith(RobolectricTestRunner::class)
class MainActivityDrawerTest {
    @Test
    fun theDrawerOpensEachOfItsScreens() {
        // The legal item needs a URL from remote config before it can open the web view.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("legalUrls" to """{"de":"https://legal.example/de"}"""))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val main = AppStart.dashboard()
        val screens = listOf(R.id.nav_translation to TranslationServicesActivity::class.java,
            R.id.nav_settings to SettingsActivity::class.java, R.id.nav_legal to WebViewActivity::class.java,
            R.id.nav_app_intro to AppIntroActivity::class.java, R.id.nav_support to ContactsActivity::class.java)
        // Each check takes the next started intent right after its own item, so it sees only what
        // that item started. A null gives a failed assertion rather than a crash.
        for ((item, screen) in screens) {
            AppStart.choose(main, item)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        // erase data: the app's files go
        val saved = File(main.filesDir, "saved.txt").apply { writeText("kept until erased") }
        // The file was written into the app's files directory just before, so its absence shows
        // the erase ran.
        AppStart.choose(main, R.id.nav_erase)
        assertFalse(saved.exists())
    }

    @Test
    fun changingTheLanguageChangesTheTexts() {
        val main = AppStart.dashboard()
        AppStart.choose(main, R.id.nav_language)
        // Position 1 of the dialog's list is French.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(1) // Français
        AppStart.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() // restart
        // Lets the confirmed restart and the stored language choice take effect.
        AppStart.idle()
        // A new dashboard from the launcher reads the chosen language, so its texts are French.
        val again = AppStart.dashboard()
        assertEquals("Se connecter", again.findViewById<TextView>(R.id.vlgProfileButton).text.toString())
        assertEquals("Changer de langue", again.findViewById<NavigationView>(R.id.amNavigationView).menu.findItem(R.id.nav_language).title.toString())
    }

    @Test
    fun theIntroPagesShowFromTheDrawer() {
        val main = AppStart.dashboard()
        AppStart.choose(main, R.id.nav_app_intro)
        val intro = Robolectric.buildActivity(AppIntroActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppStart.idle()
        val pager = intro.findViewById<ViewPager>(R.id.viewPager)
        // The intro has three pages, so its last index is 2.
        assertEquals(3, pager.adapter!!.count)
        val next = intro.findViewById<TextView>(R.id.nextButton)
        // Two taps from page 0 reach page 2, the last page, where the button's label changes to
        // the "got it" text.
        next.performClick(); next.performClick()
        AppStart.idle()
        assertEquals(2, pager.currentItem)
        assertEquals(intro.getString(R.string.GotIt), next.text.toString())
    }

    @Test
    fun theIntroPagesStayWhenTheScreenIsRecreated() {
        val main = AppStart.dashboard()
        AppStart.choose(main, R.id.nav_app_intro)
        // recreate destroys the activity and builds a new one in its place; the new one must still
        // show all three pages.
        val intro = Robolectric.buildActivity(AppIntroActivity::class.java, shadowOf(main).nextStartedActivity).setup().recreate()
        AppStart.idle()
        assertEquals(3, intro.get().findViewById<ViewPager>(R.id.viewPager).adapter?.count)
    }
}
