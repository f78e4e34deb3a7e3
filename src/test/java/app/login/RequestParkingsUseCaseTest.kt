package app.login

import ch.tcs.android.parking2020.domain.model.FilterModel
import ch.valneza.map.model.MswLatLng
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parking.repository.ParkingTestHost
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class RequestParkingsUseCaseTest {
    private val host = ParkingTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun parkingNearAPlaceIsFoundAndFilteredByType() = runBlocking {
        val oldTown = MswLatLng(46.944, 7.440) to MswLatLng(46.950, 7.450)
        val all = (host.search.getParkingSpaces(oldTown.first, oldTown.second).first() as ApiResult.Success).value
        assertEquals(setOf("bern-bundesplatz", "bern-kornhaus", "bern-casino"), all.map { it.parkingAreaId }.toSet())
        // The area's details travel with it: its tariff and address
        assertEquals("CHF 3.00 / h, fee CHF 0.50, 15 to 240 min", all.first { it.parkingAreaId == "bern-bundesplatz" }.pricingInformation.values.first().first())

        host.preferences.filter = FilterModel(offStreet = false)
        val onStreet = (host.search.getParkingSpaces(oldTown.first, oldTown.second).first() as ApiResult.Success).value
        assertEquals(setOf("bern-bundesplatz", "bern-kornhaus"), onStreet.map { it.parkingAreaId }.toSet())
    }
}
