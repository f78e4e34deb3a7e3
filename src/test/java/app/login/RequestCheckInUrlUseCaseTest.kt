package app.login

import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.entities.Coordinate
import ch.tcs.android.parking2020.data.network.request.MeterSessionsRequest
import ch.tcs.android.parking2020.data.network.request.MeterSessionsRequestBody
import ch.valneza.map.model.MswLatLng
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parking.repository.ParkingTestHost
import result.ApiResult
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RequestCheckInUrlUseCaseTest {
    private val host = ParkingTestHost()

    @After
    fun stop() = host.stop()

    /** The button the user presses on the garage's check-in page in the app's web view. */
    private fun press(page: String, action: String) =
        (URL("$page/$action").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            responseCode
        }

    private fun sessions(customer: String) = runBlocking {
        (host.spaces.lookupMeters(MeterSessionsRequest(MeterSessionsRequestBody(customer))).first() as ApiResult.Success)
            .value.sessionsResponseBody!!.body!!.sessions!!
    }

    @Test
    fun aGarageIsCheckedInAndOutOnTheWebAndItsReceiptDownloaded() = runBlocking {
        val customer = host.login()
        val garage = (host.search.getParkingSpaces(MswLatLng(46.944, 7.440), MswLatLng(46.950, 7.450)).first()
            as ApiResult.Success).value.first { it.parkingAreaId == "bern-casino" }
        val checkIn = host.checkIn.requestWebCheckInUrl(garage, Vehicle(country = "CH", plate = "BE 123456"), customer,
            Coordinate(46.9468, 7.4465))
        assertEquals(200, press((checkIn as ApiResult.Success).value.body!!.webViewUrl!!, "in"))
        val session = sessions(customer).single()
        assertTrue(session.running!!)

        val checkOut = host.checkIn.requestEditWebCheckInUrl(session.parkingSessionId!!)
        assertEquals(200, press((checkOut as ApiResult.Success).value.body!!.webViewUrl!!, "out"))
        assertEquals(false, sessions(customer).single().running)

        val receipt = host.receipts.getReceiptLocalPath(session.parkingSessionId!!)
        assertTrue(File((receipt as ApiResult.Success).value!!).readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }
}
