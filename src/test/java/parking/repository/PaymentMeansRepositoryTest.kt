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

@RunWith(RobolectricTestRunner::class)
class PaymentMeansRepositoryTest {
    private val host = ParkingTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun paymentMeansAreRegisteredListedAndDeleted() = runBlocking {
        val customer = host.login()
        for ((type, card) in listOf(AddPaymentType.VISA to "4111111111111111", AddPaymentType.MASTERCARD to "5555444433331111")) {
            val registration = host.payments.requestNewPaymentRegistration(customer, type, "de").first()
            host.registerCard((registration as ApiResult.Success).value.redirectUrl!!, card)
        }
        val means = (host.payments.getPaymentMeansSuspend(customer) as ApiResult.Success).value
        assertEquals(listOf("**** 1111 Visa", "**** 1111 MasterCard"), means.map { "${it.displayText} ${it.brandName}" })

        host.payments.deletePaymentMean(customer, means[0].meansOfPaymentID!!)
        val left = (host.payments.getPaymentMeansSuspend(customer) as ApiResult.Success).value
        assertEquals(listOf("MasterCard"), left.map { it.brandName })
    }
}
