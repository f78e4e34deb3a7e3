/*
 * Builds the network stack for the events API through factory methods that feed each other:
 * provideLoggingInterceptor and provideHostInterceptor feed provideOkHttpClient, that client and
 * the Gson from provideGson feed provideRetrofit, and createEventsApi turns the Retrofit into an
 * EventsApi implementation. Requests are built against a fixed base URL. The host interceptor
 * rewrites each one as it is sent, using the events base URL stored in AppSettings, so a changed
 * setting applies without rebuilding Retrofit.
 */
package ch.tcs.android.tcsevents.di.modules

import android.util.Log
import app.events2.AppSettings
import ch.tcs.android.tcsevents.data.network.api.EventsApi
import ch.tcs.android.tcsevents.data.network.response.EventsResponse
import ch.tcs.android.tcsevents.data.network.response.EventsResponseItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EventsApiModule {
    fun createEventsApi(retrofit: Retrofit): EventsApi {
        return retrofit.create(EventsApi::class.java)
    }

    fun provideGson(): Gson {
        // Besides the EventsResponse list reader, two Date adapters write and read dates as epoch
        // milliseconds, so the JSON number 1000 becomes Date(1000).
        return GsonBuilder()
            .registerTypeAdapter(
                EventsResponse::class.java,
                JsonDeserializer<EventsResponse> { json, _, context ->
                    EventsResponse().apply {
                        // The response body must be a JSON array; asJsonArray throws on anything
                        // else, which fails the whole parse rather than one item.
                        json.asJsonArray.forEach {
                            // Null array entries are dropped before any deserialization is
                            // attempted.
                            if (it !is JsonNull) {
                                val item = context.deserialize<EventsResponseItem>(
                                    it,
                                    EventsResponseItem::class.java
                                )
                                // Items missing any required field are skipped
                                try {
                                    // requireNotNull raises IllegalArgumentException on a null
                                    // value, and a null time makes item.time.from raise
                                    // NullPointerException; either exception drops only this item.
                                    requireNotNull(item.id)
                                    item.availableSpots
                                    requireNotNull(item.time.from)
                                    requireNotNull(item.prices)
                                    this.add(item)
                                } catch (_: IllegalArgumentException) {
                                } catch (_: NullPointerException) {
                                }
                            }
                        }
                    }
                }
            )
            .registerTypeAdapter(Date::class.java, JsonSerializer { src: Date, _: Type, _: JsonSerializationContext ->
                JsonPrimitive(src.time)
            })
            .registerTypeAdapter(Date::class.java, JsonDeserializer<Date> { json, _, _ -> Date(json.asJsonPrimitive.asLong) })
            .create()
    }

    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        hostInterceptor: Interceptor
    ): OkHttpClient {
        // Logging is added before the host rewrite, so it would see each request's URL before that
        // rewrite; at level NONE it records nothing.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(hostInterceptor)
            .build()
    }

    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        // Retrofit requires this base URL to end with a slash, and endpoint paths resolve relative
        // to it before the host interceptor rewrites them.
        return Retrofit.Builder()
            .baseUrl("https://api.example/.rest/events/v1/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun provideHostInterceptor(userPreferenceManager: AppSettings): Interceptor {
        // A stored value that does not parse as a URL leaves the request untouched; the check uses
        // the parsed form, but the replacement inserts the raw stored string.
        return Interceptor { chain ->
            val url = userPreferenceManager.getEventsBaseUrl().toHttpUrlOrNull()
            var request = chain.request()

            Log.e("EventsApiModule", "requestUrl=${request.url.toUrl()}")
            // Swap the host part before "/mobile" for the configured base URL
            if (url != null) {
                val base = request.url.toUrl().toString()
                val prefix = base.substring(0, base.indexOf("/mobile"))
                val newUrl = base.replace(prefix, userPreferenceManager.getEventsBaseUrl())

                request = request.newBuilder().url(newUrl).build()

                Log.e("EventsApiModule", "newUrl=$newUrl")
            }
            chain.proceed(request)
        }
    }
}
