package app.di.providers

import android.content.Context
import app.alerts.AlertStore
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

class ProvidersModule {

    /**
     * Dates are handled by DateSerializer, so any Gson built elsewhere would not read dates the
     * same way.
     */
    fun provideGson(): Gson = GsonBuilder().d(Date::class.java, DateSerializer).i().create()

    /**
     * Autocomplete requests are restricted to Switzerland by appending a country component to the
     * traffic URL. That URL must already contain a query string, since the filter is joined with
     * "&".
     */
    fun providePlacesAutocomplete(context: Context, placesKeyProvider: PlacesUrlProvider): hz.a_2 {
        return hz.a_2.a_3()
            .a(placesKeyProvider.getTrafficUrl() + "&components=country:ch")
            .b(context)
    }

    fun provideCache(context: Context): LanguageProvider = LanguageProvider(context)

    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Binds the JsonConverter interface to the Gson implementation.
     */
    fun provideConverter(converter: GsonJsonConverter): JsonConverter = converter

    fun provideLocationService(context: Context): AlertStore {
        return AlertStore(context)
    }

    fun provideRepository(context: Context, converter: JsonConverter): TrafficPreferences {
        return TrafficPreferences(context, converter)
    }

    /**
     * Each call builds a new FavoritesManagerImpl.
     */
    fun provideFavoritesRepository(tcsComponentsProvider: TCSComponentsProvider): FavoritesManager {
        return FavoritesManagerImpl(tcsComponentsProvider)
    }

}
