/*
 * Builds OkHttp clients that share one disk cache and the timeouts read from preferences when the
 * factory is constructed. The constructor reads the timeout once and creates the cache. Each
 * createClient call then builds a new client from those fields. Certificate pinning is added only
 * below Android N, and a logging interceptor set to log nothing is attached.
 */
package app.context

import android.content.Context
import android.os.Build
import app.prefs.PreferenceKeys
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientFactory(context: Context) {
    private var connectTimeoutMillis: Long
    private var readTimeoutMillis: Long
    /**
     * 100 * 1024 is an Int, and multiplying by 1024L makes the result a Long of 104,857,600 bytes,
     * the type Cache takes.
     */
    private val maxCacheSize = 100 * 1024 * 1024L // 100 MiB
    private var httpCache: Cache

    init {
        PreferenceKeys.Instance.run {
            // Both timeouts take the same timeoutMillis() value, read once per factory, so later
            // preference changes reach only factories constructed afterwards.
            connectTimeoutMillis = timeoutMillis()
            readTimeoutMillis = timeoutMillis()
        }

        // Every client built by this factory gets this one Cache instance over the same directory
        // under the app's cache dir.
        httpCache = Cache(File(context.cacheDir, "app-http-cache"), maxCacheSize) // 100MB
    }

    fun createClient(): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
                .cache(httpCache)
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
        // Below API 24 (N) a pinner is set with four pins per host, and OkHttp accepts a
        // connection when any one of a host's pins matches its certificate chain; from N on no
        // pinner is set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            clientBuilder.certificatePinner(CertificatePinner.Builder()
                    .add("api.backend.example", "sha256/x2A9JVZvzZMwMNLKc5aGZ0LxPLL3eDgM/F9TxAlmJ7c=")
                    .add("eapi-acp.backend.example", "sha256/x2A9JVZvzZMwMNLKc5aGZ0LxPLL3eDgM/F9TxAlmJ7c=")
                    .add("api.backend.example", "sha256/42b9RNOnyb3tlC0KYtNPA3KKpJluskyU6aG+CipUmaM=")
                    .add("eapi-acp.backend.example", "sha256/42b9RNOnyb3tlC0KYtNPA3KKpJluskyU6aG+CipUmaM=")
                    .add("api.backend.example", "sha256/pQLfLNNLNIzlb+AVpAtVDJyZ2hqdJDJtbIxQqMgRG0M=")
                    .add("eapi-acp.backend.example", "sha256/pQLfLNNLNIzlb+AVpAtVDJyZ2hqdJDJtbIxQqMgRG0M=")
                    .add("api.backend.example", "sha256/ODhLJtPuEkkZc2OmoTzjpmB5xCuWy/isiIz7CTrfmL8=")
                    .add("eapi-acp.backend.example", "sha256/ODhLJtPuEkkZc2OmoTzjpmB5xCuWy/isiIz7CTrfmL8=")
                    .build()
            )
        // Level NONE makes the interceptor log nothing.
        val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        clientBuilder.addInterceptor(interceptor)

        return clientBuilder.build()
    }
}
