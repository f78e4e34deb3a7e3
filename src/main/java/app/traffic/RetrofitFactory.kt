/*
 * Builds a new Retrofit for each base URL, with every instance sharing one OkHttpClient for calls
 * and one Gson for JSON conversion.
 */
package app.traffic

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The [RetrofitFactory] creates an instance of [Retrofit] depending on the base url.
 */
class RetrofitFactory(private val client: OkHttpClient, private val gson: Gson) {

    /**
     * create a Retrofit instance with our client, the baseUrl and default GSON converter
     *
     * @param baseUrl the url to use
     * @return the created Retrofit instance
     */
    fun createRetrofit(baseUrl: String): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, so the URL must end that
        // way.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
