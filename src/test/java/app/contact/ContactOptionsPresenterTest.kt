package app.contact

import analytics.AnalyticsSdk
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.controllers.AppConfigRepository
import app.deviceinfo.DeviceInfoUtils
import app.deviceinfo.EventsApi2
import app.deviceinfo.InstallationIdFetcher
import app.deviceinfo.ServerNamesProvider
import app.notifications.UptimeProvider
import app.push3.PushModule
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.strings2.StringResources
import app.threading.MainThreadDispatcher
import app.tracking3.AnalyticsWrapper
import app.tracking3.FirebaseAnalyticsDelegate
import app.tracking3.FirebaseAnalyticsTracker
import app.view.PresenterView
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.tcsframework.base.TCSSDK
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.tcs.R
import di.ComponentsProviderModule
import json.GsonJsonConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The translation services' presenter: the screen's phone button dials, its web button opens the page. */
@RunWith(RobolectricTestRunner::class)
class ContactOptionsPresenterTest {
    @Test
    fun translationServicesAreCalledOrOpened() {
        val app = RuntimeEnvironment.getApplication()
        StringResources.getInstance().init(app)
        TCSSDK.getInstance().init(app)
        PushModule.getInstanceLazy().initialize(app)
        val appState = ApplicationStateController(MainThreadDispatcher())
        val config = AppConfigRepository(appState, UptimeProvider(app),
            FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance()), GsonJsonConverter(Gson()))
        val components = ComponentsProviderModule().provideComponentsProvider()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tracker = components.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()
        val analytics = FirebaseAnalyticsTracker(tracker, FirebaseAnalyticsDelegate(tracker, components, appState,
            AnalyticsWrapper(AnalyticsSdk.getInstance(app)), ServerNamesProvider(empty()), empty()), components)
        val deviceInfo = DeviceInfoUtils(app, empty(), PushModule.getInstanceLazy(), components,
            ServerNamesProvider(empty()), empty(), empty(), InstallationIdFetcher())
        val presenter = ContactOptionsPresenter(EventsApi2(activity, deviceInfo, config), analytics)
        var wired = false

        presenter.setView(object : PresenterView {
            override fun setupClickListeners() { wired = true }
        })
        assertEquals(true, wired)

        // as TranslationServicesActivity's buttons hand them on
        presenter.showError("+41 58 827 27 27")
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("+41 58 827 27 27", call.data!!.schemeSpecificPart)
        presenter.showMessage(app.getString(R.string.TranslationInfoScreen_WebLink))
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.translation-services.example/de", page.dataString)
    }

    private inline fun <reified T> empty(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) {
            String::class.java -> ""
            List::class.java -> emptyList<Any>()
            Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as T
}
