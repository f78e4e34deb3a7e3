/*
 * Builds the parking network graph around a local ParkingStandInServer, one per instance, for
 * Robolectric tests. Construction runs top to bottom: the server is made, its address goes into
 * Firebase remote config, and strings and the SDK are initialized. Then ParkingPreferences, the
 * OkHttp client and Retrofit are made from ParkingApiModule's providers. The repository and the
 * credit use case are built lazily on that Retrofit. login() stores a customer's login in the
 * preferences and returns the customer reference. The companion holds the server's contents and
 * the looper helpers that UI tests use to wait for screens.
 */
package parking.repository

import android.app.Application
import app.context2.LanguageProvider
import app.di.network.ParkingApiModule
import app.injection5.RepositoryModule
import app.login.CreditUseCase
import app.parking.map2.AppInfoProvider
import app.parking.map2.ParkingPreferences
import app.parking3.PaymentMeanCache
import app.parking3.PromotionStore
import app.parking3.RemoteConfigUrls
import app.parking3.VehicleApiCache
import app.strings2.StringResources
import app.udid.UdidUtils
import ch.tcs.android.parking2020.data.network.request.LoginRequest
import ch.tcs.android.parking2020.data.network.request.TcsAccount
import ch.tcs.android.tcsframework.base.TCSSDK
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import standin.parking.ParkingStandInServer
import standin.parking.ParkingStandInServer.Area
import android.os.Looper
import androidx.fragment.app.Fragment
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The parking stand-in server with three areas in Bern (two on-street meters, one garage) and a voucher, the app's
 * server setting (the remote "parkingUrls" configuration, backend "prod" as ParkingModule sets it) pointed at it, and
 * the parking graph built from the module's own providers (ParkingApiModule, RepositoryModule) as its component does.
 */
class ParkingTestHost {
    val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each host gets a fresh server filled by standIn(); stop() stops it.
     */
    val server: ParkingStandInServer = standIn()

    /** Anna's TCS membership number, under which the parking backend knows her. */
    val number = System.nanoTime().toString()
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    val preferences: ParkingPreferences
    val promotions = PromotionStore()
    private val api = ParkingApiModule()
    private val gson = api.provideGson()
    private val retrofit: retrofit2.Retrofit

    /**
     * Kotlin runs initializers in text order, so api, gson and remoteConfig above are ready here,
     * and repositories below is not yet made.
     */
    init {
        // The values are set and activated before the preferences and Retrofit are built. The
        // preferences get remoteConfig through RemoteConfigUrls, and Retrofit gets the
        // preferences.
        remoteConfig.setRemoteValues(remoteValues(server))
        remoteConfig.fetchAndActivate()
        StringResources.getInstance().init(app)
        TCSSDK.getInstance().init(app)
        // The module components supply the key-value component for the preferences and the request
        // auth interceptor below.
        val components = TCSSDK.getInstance().initModule("parking2020")
        preferences = ParkingPreferences(components, components.provideKVComponent(), gson, UdidUtils(app), promotions,
            VehicleApiCache(), PaymentMeanCache(), RemoteConfigUrls(gson, LanguageProvider(app), remoteConfig))
        // "prod" is also the name given to the server's single entry in remoteValues' parkingUrls.
        preferences.setSessionToken("prod")
        // The client is built from the module's own interceptors and certificate pinner; the host
        // interceptor is given the preferences set up just above.
        val client = api.provideOkHttpClient(api.loggingInterceptor(), api.provideRequestAuthInterceptor(components),
            api.hostInterceptor(preferences), api.userAgentInterceptor(api.buildUserAgent(AppInfoProvider(app))),
            api.languageInterceptor(LanguageProvider(app)), api.parkingLoginInterceptor(), api.provideCertificatePinner())
        retrofit = api.provideRetrofit(client, gson, preferences)
    }

    private val repositories = RepositoryModule()
    /**
     * Lazy, so the API and the repository are made only on first use.
     */
    val spaces by lazy { repositories.provideParkingRepository(api.provideParkingApi(retrofit)) }
    val credit by lazy { CreditUseCase(api.provideCreditApi(retrofit), preferences, promotions) }

    /** Signs the customer in at the parking backend as LoginUseCase does once the TCS account is known. */
    fun login(subscription: String = number): String = runBlocking {
        // The first two LoginRequest fields are empty and the session id comes from the
        // preferences. The membership number defaults to number, which comes from System.nanoTime
        // and so differs from host to host.
        val info = api.provideLoginApi(retrofit).login(LoginRequest("", "", preferences.sessionId,
            TcsAccount("Anna", "Muster", "anna@example.org", subscription)))
        // The whole answer is stored in the preferences, and only its customer reference is
        // returned; a null reference throws.
        preferences.setLoginInfo(info)
        info.customerReference!!
    }

    fun stop() = server.stop()

    companion object {
        /** Three areas in Bern (two on-street meters, one garage) and a voucher. */
        fun standIn(): ParkingStandInServer = ParkingStandInServer()
            .addArea(Area("bern-bundesplatz", "SEPP", "on-street", "Bundesplatz", "Bundesplatz 1, 3011 Bern",
                3.0, 0.5, 15, 240, 46.9460, 7.4430, 46.9460, 7.4450, 46.9470, 7.4450, 46.9470, 7.4430))
            .addArea(Area("bern-kornhaus", "SEPP", "on-street", "Kornhausplatz", "Kornhausplatz, 3011 Bern",
                2.0, 0.0, 30, 120, 46.9480, 7.4460, 46.9480, 7.4480, 46.9490, 7.4480, 46.9490, 7.4460))
            .addArea(Area("bern-casino", "DIGITALPARKING", "off-street", "Parking Casino", "Kochergasse 1, 3011 Bern",
                4.0, 0.0, 1, 1440, 46.9465, 7.4460, 46.9465, 7.4470, 46.9472, 7.4470, 46.9472, 7.4460))
            .addVoucher("WELCOME10", 10.0)

        /** The app's server setting (the remote "parkingUrls" configuration) pointed at the stand-in, and its providers. */
        fun remoteValues(server: ParkingStandInServer) = mapOf(
            "parkingUrls" to """[{"name":"prod","url":"${server.baseUrl()}"}]""",
            "parkingProviders" to """[{"provider":"SEPP","lokaliseKey":"Sepp"},
                {"provider":"DIGITALPARKING","lokaliseKey":"DigitalParking","offstreet":true,"webCheckin":true,"showRecipeButton":true}]""")

        /** Runs the main looper until the condition holds (the backend answers on other threads), at most 30 s. */
        fun waitFor(condition: () -> Boolean) {
            // The deadline is 30 s from now. Each round advances the main looper's clock by 20 ms,
            // running whatever is due, then sleeps 10 ms so that work on other threads can
            // progress.
            val end = System.currentTimeMillis() + 30_000
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            // The condition is checked once more after the loop, so one that became true right at
            // the deadline still passes; otherwise the test fails with "timed out".
            assertTrue("timed out", condition())
        }

        /** The parking screen on top of ParkingMainActivity's navigation, once its view is there. */
        inline fun <reified T : Fragment> screen(activity: ParkingMainActivity): T {
            // The nav host must be in the activity's layout; if it is missing, the !! throws.
            val host = activity.supportFragmentManager.findFragmentById(AddPaymentListNavIds.apmNavHostFragment)!!
            // Waits until the primary navigation fragment is a T and has its view. Because T is
            // reified, the is-check works at runtime.
            waitFor { host.childFragmentManager.primaryNavigationFragment.let { it is T && it.view != null } }
            return host.childFragmentManager.primaryNavigationFragment as T
        }
    }
}
