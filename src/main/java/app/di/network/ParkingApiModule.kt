/*
 * Builds the networking stack for the parking APIs: an OkHttpClient with a chain of request
 * interceptors, a Gson with a Date adapter, and a Retrofit from which each API interface is
 * created. Every request passes the interceptors in the order provideOkHttpClient adds them: host
 * and version rewrite, bearer token with retry, User-Agent, Accept-Language, login and logout
 * logging, then the HTTP logger. Both hostInterceptor and provideRetrofit read baseUrl from
 * ParkingAppState. Retrofit reads it once when built, while the interceptor reads it on every
 * request. provideDownloadFileApi builds its own Retrofit without this client.
 */
package app.di.network

import android.os.Build
import android.util.Log
import ch.tcs.android.parking2020.data.network.CarApi
import ch.tcs.android.parking2020.data.network.CreditApi
import ch.tcs.android.parking2020.data.network.DigitalParkingApi
import ch.tcs.android.parking2020.data.network.DownloadFileApi
import ch.tcs.android.parking2020.data.network.LoginApi
import ch.tcs.android.parking2020.data.network.ParkingApi
import ch.tcs.android.parking2020.data.network.PaymentsApi
import ch.tcs.android.parking2020.misc.utils.DateDeserializer
import ch.tcs.android.tcsframework.components.TCSUserComponent
import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import ch.tcs.android.tcsframework.components.TCSAccessTokenListener
import app.context2.LanguageProvider
import app.parking.map2.AppInfoProvider
import app.parking.map2.ParkingAppState
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.CertificatePinner
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ParkingApiModule {

    /**
     * Yields for example "Acme/2.3 (com.acme.android.parking2020; build: 2.3.1700; Android 33)
     * okhttp/4.10.0" for version name 2.3, timestamp 1700 and SDK 33; the version name appears
     * twice.
     */
    fun buildUserAgent(appVersionProvider: AppInfoProvider): String {
        return "Acme/" + appVersionProvider.getVersionName() + " (" +
            "com.acme.android.parking2020" + "; " +
            "build: " + appVersionProvider.getVersionName() + "." + appVersionProvider.getTimestamp() + "; " +
            "Android " + Build.VERSION.SDK_INT + ") " +
            "okhttp/4.10.0"
    }

    fun userAgentInterceptor(userAgent: String): Interceptor {
        return Interceptor { chain ->
            val original: Request = chain.request()
            // header() replaces any User-Agent already on the request instead of adding a second
            // one.
            val newRequest: Request = original.newBuilder()
                .header("User-Agent", userAgent)
                .build()
            chain.proceed(newRequest)
        }
    }

    fun hostInterceptor(userPreferenceManager: ParkingAppState): Interceptor {
        return Interceptor { chain ->
            // Swap the request host for the host of the base URL from the user preferences.
            // Only the host is substituted here, not the scheme.
            val oldUrl: HttpUrl? = userPreferenceManager.baseUrl.toHttpUrlOrNull()

            val request = if (oldUrl != null && chain.request().url.host != oldUrl.host) {
                val oldRequest = chain.request()
                // String replace swaps every occurrence of the old host text anywhere in the URL,
                // path and query included.
                val newUrl = oldRequest.url.toUrl().toString().replace(oldRequest.url.host, oldUrl.host)
                chain.request().newBuilder().url(newUrl).build()
            } else {
                chain.request()
            }
            // The parking area search is served by API version v1.4.
            val versionRequest =
                if (request.url.toUrl().toString().contains("parking-areas/search")) {
                    // For example .../v1/parking-areas/search becomes
                    // .../v1.4/parking-areas/search; replace acts on every "v1" in the whole URL
                    // string.
                    request.newBuilder().url(request.url.toUrl().toString().replace("v1", "v1.4")).build()
                } else {
                    request
                }
            chain.proceed(versionRequest)
        }
    }

    fun languageInterceptor(languageProvider: LanguageProvider): Interceptor {
        return Interceptor { chain ->
            val request = chain
                .request()
                .newBuilder()
                .header("Accept-Language", languageProvider.getLanguage())
                .build()
            chain.proceed(request)
        }
    }

    fun parkingLoginInterceptor(): Interceptor {
        return Interceptor { chain ->
            try {
                val request = chain.request()
                val urlString = request.url.toString()

                // The request is sent first, and the logging below runs afterwards, only for URLs
                // containing /login or /logout; bodies are reported by length only, and the
                // Authorization value is masked.
                val response = chain.proceed(chain.request())
                if (urlString.contains("/login") ||
                    urlString.contains("/logout")
                ) {
                    Logger2.log("Parking request: " + urlString)
                    Logger2.log("Parking request headers: [" + request.headers.mapIndexed { index, _ -> "${request.headers.name(index)}: ${if (request.headers.name(index).equals("Authorization", ignoreCase = true)) "<redacted>" else request.headers.value(index)}" }.joinToString(", ") + "]")
                    Logger2.log("Parking request body length: ${request.body?.contentLength() ?: 0}")
                    Logger2.log("Parking request method: ${request.method}")
                    response.body?.let { responseBody ->
                        Logger2.log("Parking response body length: ${responseBody.contentLength()}")
                    }
                    Logger2.log("Parking response code: ${response.code}}")
                }
                response
            } catch (ex: java.lang.Exception) {
                chain.proceed(chain.request())
            }
        }
    }

    /**
     * Level NONE makes this interceptor log nothing, although it stays in the chain.
     */
    fun loggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    fun provideRequestAuthInterceptor(
        tcsComponentsProvider: TCSComponentsProvider,
    ): Interceptor {
        // Runs after hostInterceptor, so the URL checked here is already rewritten.
        return Interceptor { chain ->
            val loggedInUser: TCSUserComponent = tcsComponentsProvider.provideUserComponent()
            val requestBuilder = chain.request().newBuilder()
            // runBlocking holds the OkHttp call thread until the token listener answers; a null
            // token becomes the header "Bearer " with an empty value.
            val token = runBlocking { awaitAccessToken(loggedInUser) }
            // Search requests leave on the first attempt without an Authorization header.
            if (!chain.request().url.toUrl().toString().contains("parking-areas/search")) {
                requestBuilder.addHeader("Authorization", "Bearer TOKEN".replace("TOKEN", token ?: ""))
            }

            // Retry up to twice with a fresh token while the server answers 401 or 403.
            var retryCounter = 0
            var response: Response = chain.proceed(requestBuilder.build())
            // Trace: 401 with counter 0 leads to retry and counter 1; 403 leads to retry and
            // counter 2; a third 401 is returned as is, so at most three requests go out.
            while (response.code == 401 || response.code == 403) {
                if (retryCounter >= 2) {
                    return@Interceptor response
                }
                retryCounter++

                val newToken = runBlocking { awaitAccessToken(loggedInUser) }
                // header() replaces the earlier Authorization value, and on a retry it sets one
                // for search requests too.
                requestBuilder.header("Authorization", "Bearer TOKEN".replace("TOKEN", newToken ?: ""))
                // The previous response must be closed before the chain proceeds again, or OkHttp
                // rejects the new call.
                response.close()
                response = chain.proceed(requestBuilder.build())
            }
            response
        }
    }

    /**
     * Turns the callback listener into a suspend call; errors resume with null instead of
     * throwing, so callers only ever see a token or null.
     */
    private suspend fun awaitAccessToken(loggedInUser: TCSUserComponent): String? =
        suspendCoroutine { continuation ->
            loggedInUser.getAccessToken(
                object : TCSAccessTokenListener {
                    override fun onError(exception: TCSException) {
                        Log.e("ParkingInterceptor", "resume suspendCoroutine")
                        continuation.resume(null)
                    }

                    override fun onSuccess(accessToken: String?) {
                        Log.e("ParkingInterceptor", "resume suspendCoroutine")
                        continuation.resume(accessToken)
                    }
                }
            )
        }

    /**
     * Pins SHA-256 key hashes for two hosts; when applied, a TLS connection to either host fails
     * unless its certificate chain holds a matching key.
     */
    fun provideCertificatePinner(): CertificatePinner {
        return CertificatePinner.Builder()
            .add(
                "parking-cc.acme.example",
                "sha256/nGNXExAY5IDT+Xm/BNVGiCERtB19zle3CIfBVGG1LFg="
            )
            .add(
                "parking-cc-int.acme.example",
                "sha256/XiwT6oEcYvf/eiY9p54Q0dV+4PVG1atyEsez/gzNULc="
            )
            .build()
    }

    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        authInterceptor: Interceptor,
        hostInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        languageInterceptor: Interceptor,
        parkingLoginInterceptor: Interceptor,
        certificatePinner: CertificatePinner,
    ): OkHttpClient {
        // Application interceptors run in the order added and each calls proceed, so every later
        // interceptor sees the host rewrite and the logger last sees the final headers. All three
        // timeouts are 30 seconds.
        val httpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(hostInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(languageInterceptor)
            .addInterceptor(parkingLoginInterceptor)
            .addInterceptor(loggingInterceptor)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)

        // The pinner is attached only below Android N (API 24); on newer versions this client adds
        // no pinning.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            httpBuilder.certificatePinner(certificatePinner)
        }

        return httpBuilder.build()
    }

    /**
     * Date fields go through DateDeserializer; all other types use default Gson handling.
     */
    fun provideGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .create()
    }

    fun provideRetrofit(
        client: OkHttpClient,
        gson: Gson,
        userPreferenceManager: ParkingAppState,
    ): Retrofit {
        // baseUrl is read once here and Retrofit requires it to end with "/", otherwise build
        // throws IllegalArgumentException.
        return Retrofit.Builder()
            .baseUrl(userPreferenceManager.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun provideDownloadFileApi(
        userPreferenceManager: ParkingAppState,
    ): DownloadFileApi {
        // With no client and no converter, Retrofit uses a plain default OkHttpClient, so none of
        // the interceptors, no Authorization header and no pinning apply, and only raw body types
        // can be returned.
        return Retrofit.Builder()
            .baseUrl(userPreferenceManager.baseUrl)
            .build()
            .create(DownloadFileApi::class.java)
    }

    /**
     * Each API here is created from the same shared Retrofit, so all of them share one client,
     * interceptor chain and Gson.
     */
    fun provideLoginApi(retrofit: Retrofit): LoginApi {
        return retrofit.create(LoginApi::class.java)
    }

    fun provideDigitalParkingApi(retrofit: Retrofit): DigitalParkingApi {
        return retrofit.create(DigitalParkingApi::class.java)
    }

    fun provideCarApi(retrofit: Retrofit): CarApi {
        return retrofit.create(CarApi::class.java)
    }

    fun provideParkingApi(retrofit: Retrofit): ParkingApi {
        return retrofit.create(ParkingApi::class.java)
    }

    fun provideCreditApi(retrofit: Retrofit): CreditApi {
        return retrofit.create(CreditApi::class.java)
    }

    fun providePaymentsApi(retrofit: Retrofit): PaymentsApi {
        return retrofit.create(PaymentsApi::class.java)
    }
}
