/*
 * Robolectric test of the parking repository over ParkingTestHost. It signs a customer in,
 * activates the WELCOME10 voucher, starts a meter at bern-bundesplatz and expects the first value
 * of the returned flow to be a GenericError. The host is stopped after each test.
 */
package parking.repository

import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.network.request.StartMeterRequest
import ch.tcs.android.parking2020.data.network.request.StartMeterRequestBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class ParkingSpacesRepositoryTest {
    private val host = ParkingTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aDurationBelowTheAreaMinimumIsRefused() = runBlocking {
        val customer = host.login()
        host.credit.activateCode("WELCOME10")
        // PT5M is an ISO-8601 duration of five minutes.
        val started = host.spaces.startMeter("bern-bundesplatz", StartMeterRequest(
            StartMeterRequestBody("bern-bundesplatz", Vehicle(country = "CH", plate = "BE 1"), "PT5M", customer))).first()
        // The cast fails the test if the first result is not a GenericError, and only the error
        // code is compared.
        assertEquals(2500, ((started as ApiResult.GenericError).error)!!.code)
    }
}
