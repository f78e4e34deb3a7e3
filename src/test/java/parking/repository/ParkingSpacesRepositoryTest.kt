package parking.repository

import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.network.request.BaseMeterUpdateRequestBody
import ch.tcs.android.parking2020.data.network.request.EstimateCostRequest
import ch.tcs.android.parking2020.data.network.request.EstimateCostRequestBody
import ch.tcs.android.parking2020.data.network.request.ExtendMeterRequest
import ch.tcs.android.parking2020.data.network.request.ExtendMeterRequestBody
import ch.tcs.android.parking2020.data.network.request.StartMeterRequest
import ch.tcs.android.parking2020.data.network.request.StartMeterRequestBody
import ch.tcs.android.parking2020.data.network.request.StopMeterRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class ParkingSpacesRepositoryTest {
    private val host = ParkingTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun anOnStreetSessionIsEstimatedStartedExtendedAndStopped() = runBlocking {
        val customer = host.login()
        host.credit.activateCode("WELCOME10")
        val car = Vehicle(country = "CH", plate = "BE 123456")
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        val estimate = host.spaces.estimateCost(EstimateCostRequest(EstimateCostRequestBody("bern-bundesplatz",
            now.toString(), now.plus(60, ChronoUnit.MINUTES).toString(), car), customer)).first()
        assertEquals("3.50", (estimate as ApiResult.Success).value.body!!.price!!.number)

        val started = host.spaces.startMeter("bern-bundesplatz",
            StartMeterRequest(StartMeterRequestBody("bern-bundesplatz", car, "PT60M", customer))).first()
        val meter = (started as ApiResult.Success).value.body!!
        val extended = host.spaces.extendMeter("bern-bundesplatz", ExtendMeterRequest(
            ExtendMeterRequestBody("PT30M", meter.changeToken!!, meter.parkingSessionId!!))).first()
        assertEquals("PT90M", (extended as ApiResult.Success).value.body!!.committedDuration)

        val stopped = host.spaces.stopMeter("bern-bundesplatz", StopMeterRequest(BaseMeterUpdateRequestBody(
            extended.value.body!!.changeToken!!, parkingSessionId = meter.parkingSessionId!!))).first()
        assertFalse((stopped as ApiResult.Success).value.body!!.running!!)
    }

    @Test
    fun aDurationBelowTheAreaMinimumIsRefused() = runBlocking {
        val customer = host.login()
        host.credit.activateCode("WELCOME10")
        val started = host.spaces.startMeter("bern-bundesplatz", StartMeterRequest(
            StartMeterRequestBody("bern-bundesplatz", Vehicle(country = "CH", plate = "BE 1"), "PT5M", customer))).first()
        assertEquals(2500, ((started as ApiResult.GenericError).error)!!.code)
    }
}
