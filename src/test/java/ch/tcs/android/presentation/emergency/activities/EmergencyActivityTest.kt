/*
 * Opens the emergency screen from the dashboard's first card and checks what it dials. With the
 * location refused, the location text carries one clickable span that opens the app's settings.
 * The phone field rejects a number without the international prefix, and it saves an accepted
 * number in shared preferences. The call button dials the help line, and the abroad switch hides
 * the ambulance button and changes the line. With the location granted and a simulated GPS fix,
 * the position is shown as plain text and the same line is dialled.
 */
package ch.tcs.android.presentation.emergency.activities

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.prefs.PreferenceNames
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.Manifest
import android.location.Location
import android.location.LocationManager
import location.ShadowLocationServices
import org.junit.Assert.assertTrue
import ch.tcs.android.presentation.main.activities.AppStart

/**
 * Emergency help from the dashboard's emergency card. With the location refused: the Swiss help line is called and the
 * user's number kept; a wrong number is pointed out; abroad switches the line; the location hint leads to the settings.
 * With the location granted: the device's position is shown.
 */
@RunWith(RobolectricTestRunner::class)
class EmergencyActivityTest {
    @Test
    fun helpIsCalledWithTheUsersNumber() {
        val main = AppStart.dashboard()
        // Position 0 of the dashboard list is the emergency card.
        AppStart.card(main, 0).performClick() // the dashboard's emergency card
        val screen = Robolectric.buildActivity(EmergencyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Runs the work that the screen posted while it was created, so its texts and visibilities
        // are final.
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.window.decorView
        fun text(id: Int) = view.findViewById<TextView>(id)
        // Each read removes the intent it returns, so every call checks only the latest start.
        fun nextCall() = shadowOf(screen).nextStartedActivity

        // no location: the Swiss line, and the location text is the way to the settings
        val phoneSection = view.findViewById<View>(com.valneZa.tcs.R.id.aeTCSPhoneSection)
        // The call button is looked up inside the phone section, because the same button layout
        // with this id may appear more than once on the screen.
        val callButton = phoneSection.findViewById<TextView>(com.valneZa.tcs.R.id.ebsButtonTextView)
        assertEquals("Pannenhilfe Schweiz", callButton.text.toString())
        // With the permission refused, this text carries exactly one clickable span, and tapping
        // it starts the app details settings screen.
        val location = text(com.valneZa.tcs.R.id.aeUserLocationTextView)
        (location.text as Spanned).getSpans(0, location.text.length, ClickableSpan::class.java).single().onClick(location)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)

        // a number not in international form is refused, the user's own number is kept
        val phone = text(com.valneZa.tcs.R.id.aeTelephoneEditText)
        // The number is set between gaining and losing focus, so whatever the screen does on a
        // focus change runs. The idle then runs any work that change posted.
        fun enter(number: String) { phone.requestFocus(); phone.text = number; phone.clearFocus(); shadowOf(Looper.getMainLooper()).idle() }
        // Lacks the leading plus of the international form, so the warning must show.
        enter("079 123 45 67")
        assertEquals(View.VISIBLE, text(com.valneZa.tcs.R.id.aeWrongNumberTextView).visibility)
        // The same number in international form hides the warning again.
        enter("+41 79 123 45 67")
        assertEquals(View.GONE, text(com.valneZa.tcs.R.id.aeWrongNumberTextView).visibility)
        // The accepted number is stored under EMERGENCY_USER_PHONE_KEY in the app's preference
        // file.
        assertEquals("+41 79 123 45 67", screen.getSharedPreferences(PreferenceNames.preferenceName, 0)
            .getString("EMERGENCY_USER_PHONE_KEY", null))

        // The dialled number is the help line, not the user's own number.
        callButton.performClick()
        val call = nextCall()
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("0800 555 555", call.data!!.schemeSpecificPart)

        // abroad: the international line, the Swiss numbers hidden, the European one still there
        text(com.valneZa.tcs.R.id.aeAbroadTextView).performClick()
        assertEquals(View.GONE, view.findViewById<View>(com.valneZa.tcs.R.id.aeAmbulanceButton).visibility)
        callButton.performClick()
        assertEquals("+41 21 555 01 23", nextCall().data!!.schemeSpecificPart)
        // The European number button stays visible abroad and still starts its own call.
        view.findViewById<View>(com.valneZa.tcs.R.id.aeEuropeNumberButton).performClick()
        assertEquals("112", nextCall().data!!.schemeSpecificPart)
    }

    /** With the location granted, the screen shows the device's position beside the call button, and the call goes out. */
    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun helpIsCalledWithTheCurrentLocation() {
        // The shadows in @Config replace the location services for this test only. The permission
        // and the GPS fix are set before the dashboard starts, so the emergency screen can read
        // the location.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 46.948; longitude = 7.4474; altitude = 540.0 })
        val main = AppStart.dashboard()
        AppStart.card(main, 0).performClick()
        val screen = Robolectric.buildActivity(EmergencyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val location = screen.findViewById<TextView>(com.valneZa.tcs.R.id.aeUserLocationTextView)
        // The latitude 46.948 appears with four decimals, as "46.9480", once the location has
        // arrived.
        AppStart.await { location.text.contains("46.9480") }
        assertTrue(location.text.toString(), location.text.contains("7.4474") && location.text.contains("540"))
        // With a location there is no settings link: the text is either plain or holds no
        // clickable span.
        assertTrue(location.text !is Spanned || (location.text as Spanned).getSpans(0, location.text.length, ClickableSpan::class.java).isEmpty())

        // Having a location does not change the line: the Swiss help line is still dialled.
        screen.findViewById<View>(com.valneZa.tcs.R.id.aeTCSPhoneSection).findViewById<TextView>(com.valneZa.tcs.R.id.ebsButtonTextView).performClick()
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("0800 555 555", call.data!!.schemeSpecificPart)
    }
}
