/*
 * Configures an OkHttp builder with a TLSv1.2 socket factory whose trust decisions come from the
 * platform's default X.509 trust manager, and returns the same builder for chaining.
 */
package app.bulletins.ext

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

/** Makes the client validate server certificates against the platform's default trust store. */
fun OkHttpClient.Builder.trustAllCertificates(): OkHttpClient.Builder {
    val trustManagerFactory: TrustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // A null key store makes the factory load the system's default trust anchors.
    trustManagerFactory.init(null as KeyStore?)
    val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
    // first() throws if the factory yields no X509TrustManager.
    val x509TrustManager = trustManagers.filterIsInstance<X509TrustManager>().first()

    val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")
    sslContext.init(null, arrayOf<TrustManager>(x509TrustManager), SecureRandom())

    val sslContextSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()

    // OkHttp receives the same trust manager that backs the SSL context, together with its
    // factory.
    sslSocketFactory(sslContextSocketFactory, x509TrustManager)

    return this
}
