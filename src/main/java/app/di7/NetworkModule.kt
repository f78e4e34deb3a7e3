package app.di7

import android.content.Context
import app.context.HttpClientFactory
import okhttp3.OkHttpClient

/**
 * Builds the app's OkHttpClient from an HttpClientFactory tied to a Context.
 */
class NetworkModule {

    /**
     * Each call builds a new client from the given builder.
     */
    fun provideOkHttpClient(
        builder: HttpClientFactory
    ): OkHttpClient = builder.createClient()

    fun provideHttpClientBuilder(context: Context): HttpClientFactory = HttpClientFactory(context)
}
