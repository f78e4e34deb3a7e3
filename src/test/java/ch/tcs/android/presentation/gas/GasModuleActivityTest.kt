/*
 * Opens the fuel map through the dashboard card of the gas module and checks the web view's first
 * URL. It also checks how the activity answers the page's geolocation prompt after the permission
 * is refused. The prompt's callback is captured by the web chrome client and answered only when
 * the permission result arrives, so the prompt must come before onRequestPermissionsResult.
 */
package ch.tcs.android.presentation.gas

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import ch.tcs.android.TCSApplication
import ch.tcs.android.presentation.main.modules.GasModule
import ch.tcs.android.presentation.main.activities.AppStart
import com.valneZa.tcs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fuel map: the Gas card opens it in the web view; a refused location permission is handed back to the page. */
@RunWith(RobolectricTestRunner::class)
class GasModuleActivityTest {
    private fun openFromTheCard(): GasModuleActivity {
        val main = AppStart.dashboard()
        // Card positions are shifted by one because position 0 is the emergency card. With the gas
        // module third in the list (index 2), its card is at position 3.
        val gasCard = 1 + (main.application as TCSApplication).modulesManager.modules.indexOfFirst { it is GasModule }
        AppStart.card(main, gasCard).performClick()
        return Robolectric.buildActivity(GasModuleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun theGasCardOpensTheFuelMap() {
        val activity = openFromTheCard()
        // lastLoadedUrl is the URL the activity gave the web view when it was created.
        val url = shadowOf(activity.findViewById<WebView>(R.id.awvWebView)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://fuelmap") && url.contains("/map?webview=true"))
    }

    @Test
    fun aRefusedLocationPermissionIsHandedBackToThePage() {
        val activity = openFromTheCard()
        val web = activity.findViewById<WebView>(R.id.awvWebView)
        // Holds the (allow, retain) pair that the page's callback receives, and stays null until
        // the callback runs.
        var answer: Pair<Boolean, Boolean>? = null
        shadowOf(web).webChromeClient!!.onGeolocationPermissionsShowPrompt("https://fuelmap.example",
            GeolocationPermissions.Callback { _, allow, retain -> answer = allow to retain })
        // The refused result is delivered straight to the activity with request code 777. The
        // expected answer passes true for allow and false for retain.
        activity.onRequestPermissionsResult(777, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(true to false, answer)
    }
}
