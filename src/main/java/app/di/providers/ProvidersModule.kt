/*
 * Supplies objects for dependency injection, with each method building or handing out one
 * dependency from the inputs it is given. Some providers feed each other: the JsonConverter
 * returned by provideConverter is the type provideRepository asks for. The class holds no fields,
 * so whether a result is reused depends on the caller.
 */
package app.di.providers

import android.content.Context
import schedule.AlertStore
import app.context2.LanguageProvider
import app.favorites.FavoritesManager
import app.favorites.FavoritesManagerImpl
import app.preferences2.TrafficPreferences
import app.utils.PlacesUrlProvider
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import ch.tcs.android.traffic2020.misc.DateSerializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import json.GsonJsonConverter
import json.JsonConverter
import `in`.madapps.placesautocomplete.PlaceAPI

class ProvidersModule {

    /**
     * Dates are serialized and parsed through DateSerializer instead of Gson's default Date
     * handling.
     */
    fun provideGson(): Gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateSerializer).create()

    fun providePlacesAutocomplete(context: Context, placesKeyProvider: PlacesUrlProvider): PlaceAPI {
        // The string passed as apiKey is the provider's URL value with a country component filter
        // for ch appended, so that filter travels along with the key.
        return PlaceAPI.Builder()
            .apiKey(placesKeyProvider.getTrafficUrl() + "&components=country:ch")
            .build(context)
    }

    fun provideCache(context: Context): LanguageProvider = LanguageProvider(context)

    /**
     * Returns the shared instance from getInstance rather than a new object.
     */
    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Binds the JsonConverter interface to the Gson-backed implementation and returns the given
     * object unchanged.
     */
    fun provideConverter(converter: GsonJsonConverter): JsonConverter = converter

    /**
     * Each call creates a new AlertStore bound to the given context.
     */
    fun provideLocationService(context: Context): AlertStore {
        return AlertStore(context)
    }

    /**
     * The converter here resolves through provideConverter, so preferences are read and written
     * with GsonJsonConverter.
     */
    fun provideRepository(context: Context, converter: JsonConverter): TrafficPreferences {
        return TrafficPreferences(context, converter)
    }

    fun provideFavoritesRepository(tcsComponentsProvider: TCSComponentsProvider): FavoritesManager {
        return FavoritesManagerImpl(tcsComponentsProvider)
    }

}
