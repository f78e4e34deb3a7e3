/*
 * Builds the networking objects for the traffic and push backends. It makes an OkHttp client with
 * a User-Agent interceptor and a logging interceptor, Retrofit instances from a factory for a
 * given base URL, and service interfaces created from those instances. Callers chain the results:
 * user agent string, interceptors, client, factory, Retrofit, then service. Each method only
 * assembles its arguments, and the timeout is the only state held.
 */
package app.traffic3

import android.content.Context
import android.os.Build
import app.bulletins.ext.getAppVersionCode
import app.bulletins.ext.getAppVersionName
import app.config2.AppConfig2
import app.traffic.RetrofitFactory
import ch.tcs.android.traffic2020.data.remote.PushService
import ch.tcs.android.traffic2020.data.remote.TrafficService
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class NetworkModule {
    /**
     * 20 seconds, used for both the connect and the read timeout.
     */
    private val timeoutMillis = 20 * 1000

    fun createOkHttpClient(loggingInterceptor: HttpLoggingInterceptor,
                           userAgentInterceptor: Interceptor): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // The user-agent interceptor is added first, so the logging interceptor sees requests
            // with the header already set.
            addInterceptor(userAgentInterceptor)
            // connectTimeout and readTimeout are chained off the builder returned by
            // addInterceptor, so they configure the same builder inside apply.
            addInterceptor(loggingInterceptor)
                    .connectTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
        }.build()
    }


    fun createUserAgentInterceptor(userAgent: String) = Interceptor { chain ->
        val request = chain.request()
        // header replaces any existing User-Agent value instead of adding a second one.
        val newRequest = request.newBuilder()
                .header("User-Agent", userAgent)
                .build()
        chain.proceed(newRequest)
    }

    fun createLoggingInterceptor(): HttpLoggingInterceptor =
            HttpLoggingInterceptor().apply {
                // At level NONE nothing is logged, so the interceptor stays in the chain without
                // output.
                level = HttpLoggingInterceptor.Level.NONE
            }

    fun createRetrofitProvider(client: OkHttpClient, gson: Gson) = RetrofitFactory(client, gson)

    /**
     * The version name appears twice: once after the product token, and again joined with the
     * version code in the build field.
     */
    fun buildUserAgent(context: Context) =
            "Acme/${context.getAppVersionName()} (ch.acme.android.traffic2020;" +
                    " build: ${context.getAppVersionName()}.${context.getAppVersionCode()}; Android ${Build.VERSION.SDK_INT}) okhttp/4.10.0"

    fun provideBaseUrl() = AppConfig2.trafficBaseUrl

    fun provideTrafficRetrofit(retrofitProvider: RetrofitFactory, baseUrl: String)
            = retrofitProvider.createRetrofit(baseUrl)

    fun provideTrafficService(retrofit: Retrofit): TrafficService = retrofit.create(TrafficService::class.java)

    fun providePushBaseUrl(): String {
        return AppConfig2.baseUrl
    }

    fun createRetrofit(retrofitProvider: RetrofitFactory, baseUrl: String): Retrofit {
        return retrofitProvider.createRetrofit(baseUrl)
    }

    fun providePushService(retrofit: Retrofit): PushService {
        return retrofit.create(PushService::class.java)
    }
}
