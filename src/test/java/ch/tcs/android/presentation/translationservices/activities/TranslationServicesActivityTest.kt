/*
 * Opens the translation services screen from the dashboard's drawer and checks its title and the
 * two intents its buttons start. Each intent is read through nextStartedActivity, which returns
 * and removes the most recent one. The dial intent is therefore taken before the web button is
 * clicked.
 */
package ch.tcs.android.presentation.translationservices.activities

import android.content.Intent
import com.valneZa.tcs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ch.tcs.android.presentation.main.activities.AppStart

/** The translation services from the drawer: the phone button dials the service, the web button opens its page. */
@RunWith(RobolectricTestRunner::class)
class TranslationServicesActivityTest {
    @Test
    fun translationServicesAreCalledOrOpened() {
        val main = AppStart.dashboard()
        AppStart.choose(main, R.id.nav_translation)
        val screen = Robolectric.buildActivity(TranslationServicesActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(screen.getString(R.string.TranslationServices), screen.title)

        screen.findViewById<android.view.View>(R.id.atsPhoneButtonContainer).performClick()
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // schemeSpecificPart is the URI without its scheme, so it must equal the
        // TranslationInfoScreen_Phone string exactly.
        assertEquals(screen.getString(R.string.TranslationInfoScreen_Phone), call.data!!.schemeSpecificPart)
        screen.findViewById<android.view.View>(R.id.atsWebButtonContainer).performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The web button's page is compared as the full data string of an ACTION_VIEW intent.
        assertEquals("https://www.translation-services.example/de", page.dataString)
    }
}
