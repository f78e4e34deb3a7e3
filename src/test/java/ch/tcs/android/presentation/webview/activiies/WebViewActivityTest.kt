package ch.tcs.android.presentation.webview.activiies

import android.content.Intent
import android.webkit.WebView
import app.controllers.AppConfigRepository
import app.notifications.UptimeProvider
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.strings2.StringResources
import app.threading.MainThreadDispatcher
import ch.tcs.android.misc.controllers.ApplicationStateController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.tcs.R
import json.GsonJsonConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The legal page from the drawer: its URL for the app's language from the remote config, shown in the web view. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test
    fun legalPageOpensInTheWebView() {
        val app = RuntimeEnvironment.getApplication()
        StringResources.getInstance().init(app)
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("legalUrls" to """{"de":"https://legal.example/de","fr":"https://legal.example/fr"}"""))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val config = AppConfigRepository(ApplicationStateController(MainThreadDispatcher()), UptimeProvider(app),
            FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance()), GsonJsonConverter(Gson()))

        // As the drawer's ScreenLauncher.openWebView opens it
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("url", config.url).putExtra("title", app.getString(R.string.MenuLegal))
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.awvWebView)
        assertEquals("https://legal.example/de", shadowOf(webView).lastLoadedUrl)
        assertEquals(app.getString(R.string.MenuLegal), activity.title)
        assertEquals(true, webView.settings.javaScriptEnabled)
    }
}
