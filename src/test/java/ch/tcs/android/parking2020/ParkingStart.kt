/*
 * Shared setup for the parking flow tests. serve starts the parking server and an account server,
 * points sign-in at the account server and puts the parking server's address into the remote
 * config values, all before the app starts; stop undoes these, servers last. The other helpers
 * walk the app from the dashboard to ParkingMainActivity, or seed the backend over plain HTTP with
 * a car, a card, a running session or a garage check-in, all under the customer reference built
 * from NUMBER. server and the account server are process-wide state, so serve must run before any
 * other helper and stop after the last one.
 */
package ch.tcs.android.parking2020

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.cars.ParkingMapViewModel
import app.events.Event
import azure.auth.AzureEndpoints
import ch.tcs.android.TCSApplication
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import ch.tcs.android.presentation.main.activities.AppStart
import ch.tcs.android.presentation.main.activities.MainActivity
import ch.tcs.android.tcsframework.base.TCSSDK
import ch.valneza.map.model.MswLatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.microsoft.identity.client.PublicClientApplication
import com.valneZa.tcs.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import parking.repository.ParkingTestHost
import standin.account.AccountServer
import standin.parking.ParkingStandInServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The parking screens from the app's start, against the parking stand-in: the app's server setting (the remote
 * "parkingUrls" entry) is set before the start, as the module's component, built once a process, reads it then; the
 * tests that use this run in a JVM of their own (own.jvm.tests), one a class. Anna's TCS account is on the account
 * stand-in; her customer reference at the parking backend is "C-" and her membership number.
 */
object ParkingStart {
    /**
     * The membership number; backend paths use it behind a C- prefix as the customer reference,
     * e.g. mobile/C-1234567890/cars.
     */
    const val NUMBER = "1234567890"
    /**
     * lateinit: reading it before serve assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var server: ParkingStandInServer
    private lateinit var accounts: AccountServer

    fun serve() {
        server = ParkingTestHost.standIn()
        accounts = AccountServer()
        // personJson gives the account personal-reference NUMBER and an active membership, the
        // same number the seeding helpers put into their C- references.
        accounts.addAccount("anna@example.ch", "secret", NUMBER, "Anna", "Muster").personJson =
            """{"personal-reference":"$NUMBER","physical-person":{"first-name":"Anna","last-name":"Muster"},""" +
                """"engagement":{"active-membership":true},"emails":[{"email-address":"anna@example.ch"}]}"""
        // From here on sign-in requests go to the account server's host; stop sets this back to
        // null.
        AzureEndpoints.hostOverride = accounts.host()
        // The remote values ParkingTestHost builds for this server, plus one more key; Map plus a
        // pair returns a new map in which the pair replaces any entry with the same key.
        FirebaseRemoteConfig.getInstance().setRemoteValues(ParkingTestHost.remoteValues(server) + ("membershipProductsCodes" to "101"))
    }

    fun stop() {
        // Credentials and host override are cleared before the servers stop, so nothing set by
        // serve or dashboard is left for the next class.
        PublicClientApplication.signInCredentials = null
        AzureEndpoints.hostOverride = null
        accounts.stop()
        server.stop()
    }

    /** The dashboard; signed in through its profile button when asked. */
    fun dashboard(signedIn: Boolean): MainActivity {
        val main = AppStart.dashboard()
        // The credentials are set before the profile button is pressed, then the first wait is for
        // the sign-in activity to be started and the second for the parking module's user
        // component to report it is logged in.
        if (signedIn) {
            PublicClientApplication.signInCredentials = arrayOf("anna@example.ch", "secret")
            main.findViewById<View>(R.id.vlgProfileButton).performClick()
            // nextStartedActivity removes the intent it returns, so the sign-in activity is no
            // longer on the record when a later caller reads it.
            AppStart.await { shadowOf(main).nextStartedActivity != null }
            AppStart.await { TCSSDK.getInstance().initModule("parking2020").provideUserComponent().isLoggedIn() }
        }
        return main
    }

    /** The dashboard's parking card. */
    fun card(main: MainActivity): View {
        val app = RuntimeEnvironment.getApplication() as TCSApplication
        // Card positions are the module's index in the app's module list plus one: a module at
        // index 2 is card 3.
        return AppStart.card(main, 1 + app.modulesManager.modules.indexOf(ParkingModule.getInstance()))
    }

    /** The parking card tapped: ParkingMainActivity on its map (signed in: once it signed in at the backend). */
    fun parkingScreen(main: MainActivity): ParkingMainActivity {
        card(main).performClick()
        // Runs the pending work so the click's startActivity is recorded before it is read.
        AppStart.idle()
        val opened: Intent = shadowOf(main).nextStartedActivity
        assertEquals(ParkingMainActivity::class.java.name, opened.component!!.className)
        // setup takes the activity through create, start and resume; the idle after it lets the
        // screen's startup work run before it is returned.
        return Robolectric.buildActivity(ParkingMainActivity::class.java, opened).setup().get().also { AppStart.idle() }
    }

    /**
     * What the map's camera asks for when it shows Bern's centre: the map itself needs Play services, which the host
     * lacks, so the map's view model is asked here, made by the screen's own factory, as the camera's idle event would.
     */
    fun areasOnTheMap(screen: ParkingMainActivity): List<Parking> {
        // With the screen as owner and its own viewModelFactory, the provider returns the
        // ParkingMapViewModel instance the screen already holds, not a fresh one.
        val model = ViewModelProvider(screen, screen.viewModelFactory)[ParkingMapViewModel::class.java]
        var areas: List<Parking>? = null
        val observer = Observer<Event<List<Parking>>> { areas = it.peekContent() }
        model.parkingsLiveData.observeForever(observer)
        // observeForever can deliver the current value at once, so areas is reset after
        // registering and only the answer to the request below ends the wait.
        areas = null
        // Two corners of a box around the area, as the camera's visible region would give them.
        model.loadParkingSpaces(MswLatLng(46.944, 7.440), MswLatLng(46.950, 7.450))
        AppStart.await { areas != null }
        // Removed so that later emissions no longer write to the local once the list is returned.
        model.parkingsLiveData.removeObserver(observer)
        return areas!!
    }

    /** What Anna brought along: a car at the parking backend. */
    fun addCar(plate: String) {
        // Reading responseCode sends the request and waits for the reply.
        val code = (URL(server.baseUrl() + "mobile/C-$NUMBER/cars").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"name":"Family","numberPlate":"$plate","country":"CH","type":"CAR"}""".toByteArray()) }
            responseCode
        }
        // 201 means the car was created; any other code fails the test here.
        assertEquals(201, code)
    }

    /** What Anna brought along: a card, registered on the backend's registration page. */
    fun registerCard(number: String = "4111111111111111") {
        val page = (URL(server.baseUrl() + "mobile/C-$NUMBER/paymentmeans/start-registration/VISA?lang=de").openConnection() as HttpURLConnection).run {
            // An empty body is written so the request goes out as a POST with a body.
            requestMethod = "POST"; doOutput = true; outputStream.use { it.write(ByteArray(0)) }
            // The start-registration reply is JSON; the redirectUrl value is taken as the text
            // between its opening quote and the next quote.
            inputStream.reader().readText().substringAfter("\"redirectUrl\":\"").substringBefore('"')
        }
        // The page fillIn returns, where sending the form leads, is not needed here.
        fillIn(page, number)
    }

    /** Anna fills in the registration page with her card and sends it: the page it leads to. */
    fun fillIn(page: String, number: String): String =
        (URL(page.substringBefore('?')).openConnection() as HttpURLConnection).run {
            // Redirects are not followed, so the 303 and its Location header stay readable.
            requestMethod = "POST"; doOutput = true; instanceFollowRedirects = false
            outputStream.use { it.write("HolderName=Anna+Muster&CardNumber=$number&ExpMonth=7&ExpYear=2029&VerificationCode=123".toByteArray()) }
            assertEquals(303, responseCode)
            getHeaderField("Location")
        }

    /** What Anna brought along: a session she started at an area's meter for her car, [minutes] long. */
    fun parkOnStreet(area: String, plate: String, minutes: Int) {
        // committedDuration is an ISO-8601 duration: 60 minutes gives PT60M.
        post(server.baseUrl() + "mobile/parking-sessions/$area/start", """{"body":{"customerReference":"C-$NUMBER","committedDuration":"PT${minutes}M",""" +
            """"parkedVehicleId":{"plate":"$plate","country":"CH"}}}""")
    }

    /** A garage at Bern station whose sessions run until one checks out (provider Parcandi). */
    fun parcandiGarage(): String {
        server.addArea(ParkingStandInServer.Area("bern-bahnhof", "PARCANDI", "off-street", "Parking Bahnhof", "Schanzenstrasse 1, 3008 Bern",
            3.5, 0.0, 1, 1440, 46.9480, 7.4370, 46.9480, 7.4385, 46.9490, 7.4385, 46.9490, 7.4370))
        // The returned id is the one passed to addArea, for checkIn to use.
        return "bern-bahnhof"
    }

    /** What Anna brought along: her car checked in at a garage on its check-in page. */
    fun checkIn(area: String, plate: String) {
        // The start reply carries webViewUrl; posting an empty body to that address with /in
        // appended performs the check-in.
        val page = post(server.baseUrl() + "mobile/partner-parking/start", """{"body":{"parkingAreaId":"$area","customerReference":"C-$NUMBER",""" +
            """"parkedVehicleId":{"plate":"$plate","country":"CH"}}}""").substringAfter("\"webViewUrl\":\"").substringBefore('"')
        post("$page/in", "")
    }

    private fun post(url: String, json: String): String =
        (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(json.toByteArray()) }
            // Every post must answer 200; another code fails the test before the body is read.
            assertEquals(200, responseCode)
            inputStream.reader().readText()
        }

    /** The texts a view shows, laid out as on a phone. */
    fun texts(view: View): String {
        // && binds tighter than ||: a ViewGroup without a parent, or any RecyclerView, is laid out
        // at 1080 by 5000 first, since a detached view is never laid out and a RecyclerView binds
        // its rows only during layout.
        if (view is ViewGroup && view.parent == null || view is androidx.recyclerview.widget.RecyclerView) {
            view.measure(1080, 5000); view.layout(0, 0, 1080, 5000)
        }
        fun collect(v: View): String = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).joinToString(" ") { collect(v.getChildAt(it)) }
            else -> ""
        }
        return collect(view)
    }
}
