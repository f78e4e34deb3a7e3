package app.login

import app.credit.CreditViewModel
import app.parking.map2.ParkingTimeFormatter
import app.parking.map2.PriceFormatter
import app.strings2.StringResources
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parking.repository.ParkingTestHost
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class CreditUseCaseTest {
    private val host = ParkingTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aRedeemedVoucherShowsAsCredit() = runBlocking {
        host.login()
        assertTrue(host.credit.activateCode("welcome10") is ApiResult.Success)
        // A code is accepted once
        assertEquals(404, (host.credit.activateCode("WELCOME10") as ApiResult.GenericError).code)

        host.credit.getUserPromotionsSuspend()
        val credit = CreditViewModel(host.promotions, PriceFormatter(), ParkingTimeFormatter(StringResources.getInstance()))
        credit.prepareContent()
        assertEquals("10.– CHF", credit.summary.value!!.amountAvailable)
        assertEquals(0, credit.summary.value!!.percentUsed)
    }
}
