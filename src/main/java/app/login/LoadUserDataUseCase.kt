/*
 * Loads the account data after making sure the user is logged in. LoginUseCase runs first, and
 * only a LoggedIn result lets cars, payment means and promotions be requested with the stored
 * customer reference.
 */
package app.login

import app.parking.map2.ParkingAppState
import result.ApiResult
import parking.repository.CarsRepository
import parking.repository.PaymentMeansRepository

class LoadUserDataUseCase(
    private val paymentMeansRepository: PaymentMeansRepository,
    private val carRepository: CarsRepository,
    private val creditUseCase: CreditUseCase,
    private val loginUseCase: LoginUseCase,
    private val userPreferenceManager: ParkingAppState
) {

    private val customerReference: String
        get() {
            val info = userPreferenceManager.getLoginInfo()
            return info?.customerReference.orEmpty()
        }

    /**
     * Loads cars, payment means and promotions of the user; null when the login did not succeed
     */
    suspend fun loadUserData(): AccountDataState.Loaded? {
        val result = loginUseCase.loginIfNeeded()
        if (result !is LoggedIn) {
            return null
        }

        // The three requests run one after another, and a successful promotions call also replaces
        // the stored promotions.
        val carsResult = carRepository.getCarsSuspend(customerReference)
        val paymentsResult = paymentMeansRepository.getPaymentMeansSuspend(customerReference)
        val creditsResult = creditUseCase.getUserPromotionsSuspend()

        // A failed request becomes null for that part only, so Loaded can mix present and missing
        // lists.
        val cars = (carsResult as? ApiResult.Success)?.value
        val payments = (paymentsResult as? ApiResult.Success)?.value
        val credits = (creditsResult as? ApiResult.Success)?.value

        return AccountDataState.Loaded(cars, payments, credits)
    }
}
