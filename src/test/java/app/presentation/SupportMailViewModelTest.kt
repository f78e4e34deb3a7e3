package app.presentation

import android.os.Looper
import app.context.HttpClientFactory
import app.controllers.AppConfigRepository
import app.coroutines.AppDispatchers
import app.deviceinfo.DeviceInfoUtils
import app.deviceinfo.InstallationIdFetcher
import app.deviceinfo.ServerNamesProvider
import app.mailgun.MailgunEmailSender
import app.notifications.UptimeProvider
import app.push3.PushModule
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.strings2.StringResources
import app.threading.MainThreadDispatcher
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.tcsframework.base.TCSSDK
import com.google.firebase.FirebaseApp
import di.ComponentsProviderModule
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valneZa.tcs.R
import json.GsonJsonConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.p4mail.MailgunStandInServer
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** The support mail: the form's view model sends through Mailgun (here its stand-in) with the latest log. */
@RunWith(RobolectricTestRunner::class)
class SupportMailViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MailgunStandInServer()

    @After
    fun stop() = server.stop()

    /** The app's collaborators, joined as the app's module provides them; the dashboard's own pieces are empty. */
    private fun viewModel(): SupportMailViewModel {
        MailgunEmailSender.baseUrl = server.baseUrl()
        StringResources.getInstance().init(app)
        TCSSDK.getInstance().init(app)
        PushModule.getInstanceLazy().initialize(app)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setProjectId("standin").setApiKey("AIzaStandInKey0000000000000000000000000").build())
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("attachSupportMailLogs" to "1"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val config = AppConfigRepository(ApplicationStateController(MainThreadDispatcher()), UptimeProvider(app),
            FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance()), GsonJsonConverter(Gson()))
        val deviceInfo = DeviceInfoUtils(app, empty(), PushModule.getInstanceLazy(), ComponentsProviderModule().provideComponentsProvider(),
            ServerNamesProvider(empty()), empty(), empty(), InstallationIdFetcher())
        return SupportMailViewModel(AppDispatchers(), config, deviceInfo, MailgunEmailSender(config, app, HttpClientFactory(app)))
    }

    private inline fun <reified T> empty(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) {
            String::class.java -> ""
            List::class.java -> emptyList<Any>()
            Boolean::class.javaPrimitiveType -> false
            Int::class.javaPrimitiveType -> 0
            Array<String>::class.java -> arrayOf<String>()
            else -> null
        }
    } as T

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun supportMailWithTheLatestLogReachesMailgun() {
        File(app.filesDir, "logger").mkdirs()
        File(app.filesDir, "logger/old.txt").apply { writeText("old"); setLastModified(1_000) }
        File(app.filesDir, "logger/today.txt").writeText("10:01 login failed")
        val vm = viewModel()
        vm.loadContactInfo()
        shadowOf(Looper.getMainLooper()).idle()
        val support = vm.contactInfoLiveData.value!!

        vm.sendFeedback("Ana Muster", support.mail, " ana@example.org ", "The map stays empty.")
        waitUntil { vm.successLiveData.value == true || vm.errorLiveData.value != null }

        assertEquals(null, vm.errorLiveData.value)
        val mail = server.messages.single()
        assertEquals("mg.support.example", mail.domain)
        assertEquals(support.mail, mail.field("to"))
        assertTrue(mail.field("from")!!.contains("ana@example.org"))
        assertTrue(mail.field("text")!!.startsWith("The map stays empty.\n\n---------\n"))
        assertEquals(listOf("logs.txt" to "10:01 login failed"), mail.attachments().map { it.fileName to it.text() })
    }

    @Test
    fun anEmptyMessageIsRefusedBeforeSending() {
        val vm = viewModel()
        vm.sendFeedback("Ana", "info@company.example", "ana@example.org", "")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.SupportMailAlert), vm.errorLiveData.value)
        assertTrue(server.messages.isEmpty())
    }
}
