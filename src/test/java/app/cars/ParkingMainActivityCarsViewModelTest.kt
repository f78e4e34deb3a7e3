package app.cars

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.ModuleDependencies
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAnalyticsTrackerImpl
import app.parking.map2.ParkingErrorHandler
import app.strings2.StringResources
import ch.tcs.android.parking2020.data.api.VehicleApi
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.tcsframework.base.TCSSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parking.repository.ParkingTestHost
import parking.vehicle.VehicleDetailAction
import parking.vehicle.VehicleIdAction
import parking.vehicle.VehicleSelectAction
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ParkingMainActivityCarsViewModelTest {
    private val host = ParkingTestHost()

    @After
    fun stop() = host.stop()

    private fun plates(cars: ParkingMainActivityCarsViewModel, expected: List<String>): List<String> {
        val end = System.currentTimeMillis() + 15_000
        while (cars.vehicles.value?.map { "${it.numberPlate} ${it.numberPlateCountry}" } != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return cars.vehicles.value.orEmpty().map { "${it.numberPlate} ${it.numberPlateCountry}" }
    }

    @Test
    fun carsAreAddedEditedAndDeleted() {
        host.login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tracker = ModuleDependencies(host.app, "parking2020")
            .provideAnalyticsTracker(TCSSDK.getInstance().initModule("parking2020"))
        val cars = ParkingMainActivityCarsViewModel(host.cars, host.preferences, ParkingAnalyticsTrackerImpl(tracker),
            ParkingErrorHandler(DialogPresenter(activity), StringResources.getInstance()))
        cars.initialize()
        assertEquals(emptyList<String>(), plates(cars, emptyList()))

        cars.postVehicleAction(VehicleSelectAction(VehicleApi(0, "Family", "BE 123456", "CH", Vehicle.VehicleType.CAR)))
        plates(cars, listOf("BE 123456 CH"))
        cars.postVehicleAction(VehicleSelectAction(VehicleApi(0, "Scooter", "ZH 98765", "CH", Vehicle.VehicleType.MOTORCYCLE)))
        assertEquals(listOf("BE 123456 CH", "ZH 98765 CH"), plates(cars, listOf("BE 123456 CH", "ZH 98765 CH")))

        val (family, scooter) = cars.vehicles.value!!
        cars.postVehicleAction(VehicleDetailAction(family.copy(numberPlate = "BE 654321", numberPlateCountry = "D")))
        plates(cars, listOf("BE 654321 D", "ZH 98765 CH"))
        cars.postVehicleAction(VehicleIdAction(scooter.id))
        assertEquals(listOf("BE 654321 D"), plates(cars, listOf("BE 654321 D")))
    }
}
