/*
 * Runs the account flow against a local account server that holds one account with a person and
 * one policy. The endpoints point at the server for the whole class, and a sign-in with fixed
 * credentials stands in for the login screen. logIn taps the profile button on the dashboard and
 * waits until the account screen shows the profile, before any test reads the dashboard's
 * signed-in state. Shaking is simulated with accelerometer events. The member card activity is
 * also built directly from a card info.
 */
package ch.tcs.android.presentation.mytcs.activities

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import azure.auth.AzureEndpoints
import ch.tcs.android.domain.model.membercard.MemberCardInfo
import ch.tcs.android.presentation.main.activities.AppStart
import ch.tcs.android.presentation.main.activities.MainActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.microsoft.identity.client.PublicClientApplication
import com.valneZa.tcs.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import standin.account.AccountServer

/** The account from the dashboard: login through the profile button, My TCS from the account server, shake, logout. */
@RunWith(RobolectricTestRunner::class)
class MyTCSActivityTest {
    /**
     * The server is started once for all tests of the class and shared by them.
     */
    companion object {
        private lateinit var server: AccountServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = AccountServer()
            // The account's login, its ten-digit reference and its names; the profile and policy
            // bodies below are what the server returns.
            server.addAccount("anna@example.ch", "secret", "1234567890", "Anna", "Muster").apply {
                personJson = """{"personal-reference":"1234567890","physical-person":{"first-name":"Anna","last-name":"Muster"},
                    "engagement":{"active-membership":true,"section":"Bern"},"emails":[{"email-address":"anna@example.ch"}]}"""
                // The policy's commercial-product-code matches the value that logIn puts into
                // remote config.
                policiesJson = """[{"id":"P-1","coverage-start-date":"2026-01-01","coverage-end-date":"2026-12-31","status":"Active",
                    "policy-holder-account":{"physical-person-id":"1234567890"},"product-info":{"product-version":"2012",
                    "commercial-product-code":"101","commercial-product-name":"TCS Membership"}}]"""
            }
            // Points the authentication endpoints at the local server.
            AzureEndpoints.hostOverride = server.host()
        }

        @JvmStatic @AfterClass
        fun stopServer() {
            // Clears the sign-in credentials and the host override, so later classes see neither.
            PublicClientApplication.signInCredentials = null
            AzureEndpoints.hostOverride = null
            server.stop()
        }
    }

    /**
     * The profile button's label shows either the login text or the signed-in user's name.
     */
    private fun profileButton(main: MainActivity) = main.findViewById<TextView>(R.id.vlgProfileButton).text.toString()

    /** Logs in from the dashboard's profile button (no "Log out" in the drawer before); the login opens My TCS, which shows the profile from the server. */
    private fun logIn(): MainActivity {
        // Sets the product codes that the account screen compares with the policy's product code.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("membershipProductsCodes" to "101"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val main = AppStart.dashboard()
        assertFalse(main.findViewById<NavigationView>(R.id.amNavigationView).menu.findItem(R.id.nav_logout).isVisible) // signed out
        // The sign-in takes these credentials instead of asking, so tapping the profile button
        // completes the login.
        PublicClientApplication.signInCredentials = arrayOf("anna@example.ch", "secret")
        main.findViewById<View>(R.id.vlgProfileButton).performClick()
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept on the read that finds
        // it.
        AppStart.await { shadowOf(main).nextStartedActivity?.also { opened = it } != null }
        val account = Robolectric.buildActivity(MyTCSActivity::class.java, opened).setup().get()
        val list = account.findViewById<RecyclerView>(R.id.amtRecyclerView)
        // Lays the list out at 1080 by 5000 pixels so all rows are bound, then collects every text
        // below it depth-first, trimmed.
        fun shown(): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 5000)
            val texts = mutableListOf<String>()
            fun collect(v: View) { if (v is TextView) texts += v.text.toString().trim(); if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
            collect(list)
            return texts
        }
        // The name appears surname first, and the reference 1234567890 appears grouped in threes
        // from the right: 1.234.567.890.
        AppStart.await { shown().containsAll(listOf("Muster Anna", "1.234.567.890", "Bern", "TCS Membership")) }
        return main
    }

    @Test
    fun loginShowsMyTcsFromTheServerAndLogoutEndsIt() {
        val first = logIn()
        // After the login the drawer's logout item becomes visible.
        AppStart.await { first.findViewById<NavigationView>(R.id.amNavigationView).menu.findItem(R.id.nav_logout).isVisible }

        // the next start of the dashboard names the user; logout from the drawer asks for the login again
        val main = AppStart.dashboard()
        // The next dashboard labels the button with first name, then surname.
        assertEquals("Anna Muster", profileButton(main))
        val logout = main.findViewById<NavigationView>(R.id.amNavigationView).menu.findItem(R.id.nav_logout)
        AppStart.await { logout.isVisible }
        AppStart.choose(main, R.id.nav_logout)
        // After the logout the button shows the login text again and the logout item is hidden.
        AppStart.await { profileButton(main) == main.getString(R.string.Login) && !logout.isVisible }
    }

    @Test
    fun shakingOpensTheMemberCard() {
        logIn()
        val main = AppStart.dashboard()
        // The accelerometer was added by AppStart.dashboard before the dashboard was created.
        val sensors = shadowOf(main.getSystemService(SensorManager::class.java))
        val accelerometer = main.getSystemService(SensorManager::class.java).getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        var time = 0L
        var card: Intent? = null
        // Each round sends 10 readings of 30 on every axis, with timestamps 50 ms (50,000,000 ns)
        // apart. The time keeps growing across rounds, so the readings never go back in time.
        AppStart.await {
            repeat(10) {
                time += 50_000_000L
                sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(floatArrayOf(30f, 30f, 30f)).setTimestamp(time).build())
            }
            card = shadowOf(main).nextStartedActivity
            card != null
        }
        assertEquals(MyTCSCardActivity::class.java.name, card!!.component!!.className)
        // The card receives the logged-in account's reference in its member card extra.
        assertEquals("1234567890", (card!!.getSerializableExtra("MY_TCS_MEMBER_CARD") as MemberCardInfo).personalReference)
    }

    /** The member card of a number whose check digit the barcode refuses shows the number as text. */
    @Test
    fun memberCardShowsTheNumberWhenNoBarcodeCanBeDrawn() {
        // Only names, reference, section and language are set; the other fields are null.
        val info = MemberCardInfo("Anna", "Muster", "1234567890", "Bern", null, null, null, null, "de")
        val intent = Intent(RuntimeEnvironment.getApplication(), MyTCSCardActivity::class.java)
            .putExtra(MyTCSCardActivity.INTENT_EXTRA_MEMBER_CARD, info)
        val card = Robolectric.buildActivity(MyTCSCardActivity::class.java, intent).setup().get()
        AppStart.idle()
        // The text view shows this exact formatted string when no barcode is drawn.
        assertEquals("2 011234 567892", card.findViewById<TextView>(R.id.amtcBarcodeTextView).text.toString())
    }
}
