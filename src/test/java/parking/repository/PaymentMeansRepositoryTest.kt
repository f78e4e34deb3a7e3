package parking.repository

import ch.tcs.android.parking2020.ui.payments.AddPaymentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PaymentMeansRepositoryTest {
    private val host = ParkingTestHost()

    @After
    fun stop() = host.stop()

    /** What the user does on the registration page the app opens in its web view. */
    private fun register(page: String, card: String) {
        val form = "HolderName=Anna+Muster&CardNumber=$card&ExpMonth=7&ExpYear=2029&VerificationCode=123"
        (URL(page.substringBefore('?')).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(form.toByteArray()) }
            assertEquals(200, responseCode)
        }
    }

    @Test
    fun paymentMeansAreRegisteredListedAndDeleted() = runBlocking {
        val customer = host.login()
        for ((type, card) in listOf(AddPaymentType.VISA to "4111111111111111", AddPaymentType.MASTERCARD to "5555444433331111")) {
            val registration = host.payments.requestNewPaymentRegistration(customer, type, "de").first()
            register((registration as ApiResult.Success).value.redirectUrl!!, card)
        }
        val means = (host.payments.getPaymentMeansSuspend(customer) as ApiResult.Success).value
        assertEquals(listOf("**** 1111 Visa", "**** 1111 MasterCard"), means.map { "${it.displayText} ${it.brandName}" })

        host.payments.deletePaymentMean(customer, means[0].meansOfPaymentID!!)
        val left = (host.payments.getPaymentMeansSuspend(customer) as ApiResult.Success).value
        assertEquals(listOf("MasterCard"), left.map { it.brandName })
    }
}
