/*
 * Factory methods that build app-wide services from collaborators passed in as parameters; the
 * class itself keeps no state. ParkingAppState is served by a ParkingPreferences instance built
 * from storage, Gson, the device-id helper, the promotion, vehicle and payment-mean caches, and
 * the config URLs. ParkingNotificationScheduler takes that ParkingAppState as input, so the state
 * object has to exist first. StringResources and FirebaseRemoteConfig come from their shared
 * getInstance calls rather than from new instances.
 */
package app.di

import android.content.Context
import android.location.Geocoder
import app.parking.ParkingAddressResolver
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingGeometryParser
import app.parking.map2.ParkingMapperUtils
import app.parking.map2.ParkingPreferences
import app.parking.map2.ParkingTimeFormatter
import app.parking3.ParkingNotificationScheduler
import app.parking3.PaymentMeanCache
import app.parking3.PromotionStore
import app.parking3.RemoteConfigUrls
import app.parking3.VehicleApiCache
import app.strings2.StringResources
import app.udid.UdidUtils
import ch.tcs.android.tcsframework.components.TCSKVStorage
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class AppModule
{
    // Declared to return the ParkingAppState interface, so consumers never depend on the
    // ParkingPreferences class behind it.
    fun provideUserPreferenceManager(
        componentsProvider: TCSComponentsProvider, preferences: TCSKVStorage, gson: Gson,
        udidUtils: UdidUtils, promotionManager: PromotionStore, vehicleManager: VehicleApiCache,
        paymentMeansManager: PaymentMeanCache, firebaseConfigUrlsProvider: RemoteConfigUrls
    ): ParkingAppState
    {
        return ParkingPreferences(
            componentsProvider, preferences, gson, udidUtils, promotionManager, vehicleManager,
            paymentMeansManager, firebaseConfigUrlsProvider
        )
    }

    fun provideAppConfig(): app.strings2.StringResources
    {
        return StringResources.getInstance()
    }

    fun provideParkingManager(
        context: Context, parkingTimeUtils: ParkingTimeFormatter, userPreferenceManager: ParkingAppState,
        componentsProvider: TCSComponentsProvider
    ): ParkingNotificationScheduler
    {
        return ParkingNotificationScheduler(context, parkingTimeUtils, userPreferenceManager, componentsProvider)
    }

    fun provideNetworkStateUtil(context: Context): NetworkStateUtil
    {
        return NetworkStateUtil(context)
    }

    fun provideLocationResolver(context: Context, parkingMapperUtils: ParkingMapperUtils): ParkingAddressResolver
    {
        // Each call creates a new platform Geocoder for the given context and passes it, with the
        // mapper utilities, to the resolver.
        return ParkingAddressResolver(Geocoder(context), parkingMapperUtils)
    }

    fun provideRemoteConfig(): FirebaseRemoteConfig
    {
        // Returns the Remote Config instance of the default Firebase app, so every caller shares
        // the same fetched values.
        return FirebaseRemoteConfig.getInstance()
    }

    // Each call builds a new parser.
    fun provideDefaultFormatter(): ParkingGeometryParser = ParkingGeometryParser()
}
