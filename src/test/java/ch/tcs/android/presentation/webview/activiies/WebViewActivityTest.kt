/*
 * Sets legalUrls in the remote config to a JSON object keyed by language, then opens the legal
 * page from the drawer and checks what the web view loaded. The assertion expects the de entry, so
 * under the test the page resolves its language to de.
 */
package ch.tcs.android.presentation.webview.activiies

import android.webkit.WebView
import ch.tcs.android.presentation.main.activities.AppStart
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.tcs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legal page from the drawer: its URL for the app's language from the remote config, shown in the web view. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test
    fun legalPageOpensInTheWebView() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("legalUrls" to """{"de":"https://legal.example/de","fr":"https://legal.example/fr"}"""))
        // Activated before the dashboard and the page are built, so the value is in place when the
        // page reads it.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val main = AppStart.dashboard()
        AppStart.choose(main, R.id.nav_legal)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val webView = activity.findViewById<WebView>(R.id.awvWebView)
        // lastLoadedUrl is the last URL handed to loadUrl, so a later load would replace the one
        // checked here.
        assertEquals("https://legal.example/de", shadowOf(webView).lastLoadedUrl)
        assertEquals(activity.getString(R.string.MenuLegal), activity.title)
        // JavaScript must be enabled on the web view's settings.
        assertEquals(true, webView.settings.javaScriptEnabled)
    }
}
