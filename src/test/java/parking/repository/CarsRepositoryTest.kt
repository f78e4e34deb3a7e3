package parking.repository

import ch.tcs.android.parking2020.data.api.VehicleApi
import ch.tcs.android.parking2020.data.domain.Vehicle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class CarsRepositoryTest {
    private val host = ParkingTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun carsAreAddedEditedAndDeleted() = runBlocking {
        val customer = host.login()
        host.cars.addCar(customer, VehicleApi(0, "Family", "BE 123456", "CH", Vehicle.VehicleType.CAR))
        host.cars.addCar(customer, VehicleApi(0, "Scooter", "ZH 98765", "CH", Vehicle.VehicleType.MOTORCYCLE))
        val added = (host.cars.getCarsSuspend(customer) as ApiResult.Success).value
        assertEquals(listOf("BE 123456", "ZH 98765"), added.map { it.numberPlate })

        host.cars.editCar(customer, added[0].id, added[0].copy(numberPlate = "BE 654321", numberPlateCountry = "D"))
        host.cars.deleteCar(customer, added[1].id)
        val left = (host.cars.getCarsSuspend(customer) as ApiResult.Success).value
        assertEquals(listOf("BE 654321 D"), left.map { "${it.numberPlate} ${it.numberPlateCountry}" })
    }
}
