package parking.repository

import android.app.Application
import app.context2.LanguageProvider
import app.di.network.ParkingApiModule
import app.injection5.RepositoryModule
import app.login.CreditUseCase
import app.login.DigitalParkingRepository
import app.login.RequestParkingsUseCase
import app.parking.map2.AppInfoProvider
import app.parking.map2.ParkingGeometryParser
import app.parking.map2.ParkingMapperUtils
import app.parking.map2.ParkingPreferences
import app.parking.map2.ParkingRemoteConfig
import app.parking3.PaymentMeanCache
import app.parking3.PromotionStore
import app.parking3.ProviderConfigRepository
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
import standin.p5parking.ParkingStandInServer
import standin.p5parking.ParkingStandInServer.Area

/**
 * The parking stand-in server with three areas in Bern (two on-street meters, one garage) and a voucher, the app's
 * server setting (the remote "parkingUrls" configuration, backend "prod" as ParkingModule sets it) pointed at it, and
 * the parking graph built from the module's own providers (ParkingApiModule, RepositoryModule) as its component does.
 */
class ParkingTestHost {
    val app: Application = RuntimeEnvironment.getApplication()
    val server: ParkingStandInServer = ParkingStandInServer()
        .addArea(Area("bern-bundesplatz", "SEPP", "on-street", "Bundesplatz", "Bundesplatz 1, 3011 Bern",
            3.0, 0.5, 15, 240, 46.9460, 7.4430, 46.9460, 7.4450, 46.9470, 7.4450, 46.9470, 7.4430))
        .addArea(Area("bern-kornhaus", "SEPP", "on-street", "Kornhausplatz", "Kornhausplatz, 3011 Bern",
            2.0, 0.0, 30, 120, 46.9480, 7.4460, 46.9480, 7.4480, 46.9490, 7.4480, 46.9490, 7.4460))
        .addArea(Area("bern-casino", "DIGITALPARKING", "off-street", "Parking Casino", "Kochergasse 1, 3011 Bern",
            4.0, 0.0, 1, 1440, 46.9465, 7.4460, 46.9465, 7.4470, 46.9472, 7.4470, 46.9472, 7.4460))
        .addVoucher("WELCOME10", 10.0)

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    val preferences: ParkingPreferences
    val promotions = PromotionStore()
    private val api = ParkingApiModule()
    private val gson = api.provideGson()
    private val retrofit: retrofit2.Retrofit

    init {
        remoteConfig.setRemoteValues(mapOf(
            "parkingUrls" to """[{"name":"prod","url":"${server.baseUrl()}"}]""",
            "parkingProviders" to """[{"provider":"SEPP","lokaliseKey":"Sepp"},
                {"provider":"DIGITALPARKING","lokaliseKey":"DigitalParking","offstreet":true,"webCheckin":true}]"""))
        remoteConfig.fetchAndActivate()
        StringResources.getInstance().init(app)
        TCSSDK.getInstance().init(app)
        val components = TCSSDK.getInstance().initModule("parking2020")
        preferences = ParkingPreferences(components, components.provideKVComponent(), gson, UdidUtils(app), promotions,
            VehicleApiCache(), PaymentMeanCache(), RemoteConfigUrls(gson, LanguageProvider(app), remoteConfig))
        preferences.setSessionToken("prod")
        val client = api.provideOkHttpClient(api.loggingInterceptor(), api.provideRequestAuthInterceptor(components),
            api.hostInterceptor(preferences), api.userAgentInterceptor(api.buildUserAgent(AppInfoProvider(app))),
            api.languageInterceptor(LanguageProvider(app)), api.parkingLoginInterceptor(), api.provideCertificatePinner())
        retrofit = api.provideRetrofit(client, gson, preferences)
    }

    private val repositories = RepositoryModule()
    val cars by lazy { repositories.provideCarRepository(api.provideCarApi(retrofit), VehicleApiCache(), preferences) }
    val payments by lazy { repositories.providePaymentsRepository(api.providePaymentsApi(retrofit), PaymentMeanCache(), preferences) }
    val spaces by lazy { repositories.provideParkingRepository(api.provideParkingApi(retrofit)) }
    val checkIn by lazy { repositories.provideDigitalParkingRepository(api.provideDigitalParkingApi(retrofit)) }
    val credit by lazy { CreditUseCase(api.provideCreditApi(retrofit), preferences, promotions) }
    val receipts by lazy { DigitalParkingRepository(app, api.provideDigitalParkingApi(retrofit), api.provideDownloadFileApi(preferences)) }
    val providers by lazy { ProviderConfigRepository(gson, remoteConfig) }
    val search by lazy {
        RequestParkingsUseCase(spaces, ParkingMapperUtils(ParkingGeometryParser(), providers), preferences,
            ParkingRemoteConfig(remoteConfig), providers)
    }

    /** Signs the customer in at the parking backend as LoginUseCase does once the TCS account is known. */
    fun login(subscription: String = "100200300"): String = runBlocking {
        val info = api.provideLoginApi(retrofit).login(LoginRequest("", "", preferences.sessionId,
            TcsAccount("Anna", "Muster", "anna@example.org", subscription)))
        preferences.setLoginInfo(info)
        info.customerReference!!
    }

    fun stop() = server.stop()
}
