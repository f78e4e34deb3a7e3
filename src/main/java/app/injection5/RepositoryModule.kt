/*
 * Builds the data-layer objects for the parking features, each by one constructor call that
 * creates a new instance from the API and caches passed in. The cars, login and payment-means
 * objects all receive a ParkingAppState. Whoever calls these methods therefore decides whether
 * they share one instance of it or get several. No method keeps state or reuses an earlier result.
 */
package app.injection5

import android.content.Context
import app.login.LoginUseCase
import app.login.RequestCheckInUrlUseCase
import app.parking.map2.ParkingAppState
import app.parking3.PaymentMeanCache
import app.parking3.VehicleApiCache
import ch.tcs.android.parking2020.data.network.CarApi
import ch.tcs.android.parking2020.data.network.DigitalParkingApi
import ch.tcs.android.parking2020.data.network.LoginApi
import ch.tcs.android.parking2020.data.network.ParkingApi
import ch.tcs.android.parking2020.data.network.PaymentsApi
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import parking.repository.CarsRepository
import parking.repository.ParkingSpacesRepository
import parking.repository.PaymentMeansRepository

class RepositoryModule {
    fun provideCarRepository(
        api: CarApi,
        vehicleManager: VehicleApiCache,
        userPreferenceManager: ParkingAppState
    ): CarsRepository =
        CarsRepository(api, vehicleManager, userPreferenceManager)

    /**
     * Despite its name, returns a LoginUseCase, the only object here that also needs a Context and
     * the components provider.
     */
    fun provideLoginRepository(
        context: Context,
        componentsProvider: TCSComponentsProvider,
        api: LoginApi,
        userPreferenceManager: ParkingAppState
    ): LoginUseCase =
        LoginUseCase(context, componentsProvider, api, userPreferenceManager)

    fun provideParkingRepository(
        api: ParkingApi
    ): ParkingSpacesRepository =
        ParkingSpacesRepository(api)

    fun provideDigitalParkingRepository(
        api: DigitalParkingApi
    ): RequestCheckInUrlUseCase =
        RequestCheckInUrlUseCase(api)

    fun providePaymentsRepository(
        api: PaymentsApi,
        manager: PaymentMeanCache,
        userPreferenceManager: ParkingAppState
    ): PaymentMeansRepository = PaymentMeansRepository(api, manager, userPreferenceManager)
}
