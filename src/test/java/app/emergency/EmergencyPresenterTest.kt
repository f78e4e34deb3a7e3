package app.emergency

import analytics.AnalyticsSdk
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.controllers.AppConfigRepository
import app.deviceinfo.DeviceInfoUtils
import app.deviceinfo.EventsApi2
import app.deviceinfo.InstallationIdFetcher
import app.deviceinfo.ServerNamesProvider
import app.notifications.UptimeProvider
import app.preferences.AppPreferences
import app.prefs.PreferenceNames
import app.push3.PushModule
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.strings2.StringResources
import app.threading.MainThreadDispatcher
import app.tracking3.AnalyticsWrapper
import app.tracking3.FirebaseAnalyticsDelegate
import app.tracking3.FirebaseAnalyticsTracker
import ch.tcs.android.domain.model.emergency.EmergencyType
import ch.tcs.android.domain.model.emergency.EmergencyUIModel
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import di.ComponentsProviderModule
import json.GsonJsonConverter
import app.deviceinfo.EmergencyLocationResolver
import di.presenter.EmergencyLocationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.emergency.EmergencyView
import java.lang.reflect.Proxy

/** Emergency help with the location refused: the Swiss help line is called and the user's number kept. */
@RunWith(RobolectricTestRunner::class)
class EmergencyPresenterTest {
    private val shown = mutableListOf<EmergencyUIModel>()
    private val alerts = mutableListOf<Pair<Boolean, String>>()
    private var loading = false

    private val view = object : EmergencyView {
        override fun showAlert(show: Boolean, message: String) { alerts += show to message }
        override fun dismiss() {}
        override fun setRetryAction(action: () -> Unit) {}
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        override fun showEmergencyInfo(emergencyUIModel: EmergencyUIModel) { shown += emergencyUIModel }
        override fun getContext() = RuntimeEnvironment.getApplication()
        override fun setEmergencyCallTitle(emergencyCallTitle: String) {}
    }

    @Test
    fun helpIsCalledWithTheUsersNumberKeptWhenTheLocationIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        StringResources.getInstance().init(app)
        TCSSDK.getInstance().init(app)
        PushModule.getInstanceLazy().initialize(app)
        val appState = ApplicationStateController(MainThreadDispatcher())
        val config = AppConfigRepository(appState, UptimeProvider(app),
            FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance()), GsonJsonConverter(Gson()))
        val components = ComponentsProviderModule().provideComponentsProvider()
        val permissions = TCSSDK.getInstance().getTCSAndroidPermissionManager()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tracker = components.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()
        val analytics = FirebaseAnalyticsTracker(tracker, FirebaseAnalyticsDelegate(tracker, components, appState,
            AnalyticsWrapper(AnalyticsSdk.getInstance(app)), ServerNamesProvider(empty()), empty()), components)
        val deviceInfo = DeviceInfoUtils(app, empty(), PushModule.getInstanceLazy(), components,
            ServerNamesProvider(empty()), empty(), empty(), InstallationIdFetcher())
        val preferences = AppPreferences(app.getSharedPreferences(PreferenceNames.preferenceName, 0), GsonJsonConverter(Gson()))
        val presenter = EmergencyPresenter(EmergencyLocationProvider(activity, permissions, components, EmergencyLocationResolver(activity)), components,
            MainThreadDispatcher(), NetworkStateUtil(app), EventsApi2(activity, deviceInfo, config), preferences,
            PhoneNumberUtil.getInstance(), analytics, empty(), appState, permissions, config)
        presenter.setView(view)
        shadowOf(Looper.getMainLooper()).idle()

        // no location permission: the Swiss line without a position, still waiting for a fix
        assertEquals(true, loading)
        val help = shown.last()
        assertEquals(EmergencyType.IN_SWITZERLAND_NO_LOCATION_AVAILABLE, help.type)
        assertEquals("Pannenhilfe Schweiz", help.emergencyCallTitle)
        assertEquals(null, help.userLocationText)

        // the user's own number, typed in international form, is kept for the help line
        presenter.onTitleChanged("+41 79 123 45 67")
        assertEquals(true to "+41 79 123 45 67", alerts.last())
        assertEquals("+41 79 123 45 67", app.getSharedPreferences(PreferenceNames.preferenceName, 0)
            .getString("EMERGENCY_USER_PHONE_KEY", null))

        presenter.onModuleRemoved("+41 79 123 45 67")
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("0800 555 555", call.data!!.schemeSpecificPart)

        // the location button leads to the app's settings, where the permission can be given
        presenter.onStart()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // abroad: the international line
        presenter.refresh()
        assertEquals("+41 21 555 01 23", shown.last().emergencyPhoneNumber)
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
