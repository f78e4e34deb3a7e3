package app.di7

import android.content.Context
import app.context.HttpClientBuilder
import okhttp3.OkHttpClient

/**
 * Builds the app's OkHttpClient from an HttpClientBuilder tied to a Context.
 */
class NetworkModule {

    /**
     * Each call builds a new client from the given builder.
     */
    fun provideOkHttpClient(
        builder: HttpClientBuilder
    ): OkHttpClient = builder.build()

    fun provideHttpClientBuilder(context: Context): HttpClientBuilder = HttpClientBuilder(context)
}
