/*
 * Logs the user into the parking backend with the account held by the user component, and logs
 * them out. loginIfNeeded checks the user component's login state and gets an account.
 * attemptLogin then builds a LoginRequest, sends it through safeApiCall on the IO dispatcher and
 * maps the ApiResult to a LoginState. ParkingAppState holds the parking session: success stores
 * the returned LoginInfo, while a missing login, a missing account or any non-success result
 * clears it. loginInProgress is true while the login request is in flight.
 */
package app.login

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.tcs.android.parking2020.data.network.LoginApi
import ch.tcs.android.parking2020.data.network.request.LoginRequest
import ch.tcs.android.parking2020.data.network.request.LogoutRequest
import ch.tcs.android.parking2020.data.network.request.TcsAccount
import ch.tcs.android.tcsframework.components.TCSPushComponent
import ch.tcs.android.tcsframework.components.TCSUserComponent
import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.parking.map2.ParkingAppState
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import parking.repository.BaseRepository
import result.ApiResult

class LoginUseCase(
	private val context: Context,
	componentsProvider: TCSComponentsProvider,
	private val loginApi: LoginApi,
	private val userPreferenceManager: ParkingAppState
) : BaseRepository() {

	private var attemptCount = 0
	/**
	 * Resolved on first use, so the components provider is not asked for the user component while
	 * the class is being built.
	 */
	private val userComponentLazy: Lazy<TCSUserComponent> =
		lazy { componentsProvider.provideUserComponent() }

	private val pushComponentLazy: Lazy<TCSPushComponent> =
		lazy { componentsProvider.providePushComponent() }

	/**
	 * Starts false and is written with postValue because attemptLogin runs on the IO dispatcher,
	 * off the main thread.
	 */
	private val loginInProgressData = MutableLiveData<Boolean>(false)

	val loginInProgress: LiveData<Boolean>
		get() = loginInProgressData

	// Resumes with the account even when the callback reports an error
	private suspend fun fetchAccountInfo(): Account? = suspendCoroutine { cont ->
		resolveUserComponent().getAccountInfo { acc, _ ->
			cont.resume(acc)
		}
	}

	suspend fun loginIfNeeded(): LoginState {
		if (!resolveUserComponent().isLoggedIn()) {
			Logger2.log("LoginUseCase: User not logged in. Clearing parking login information and cancelling parking login call.")
			userPreferenceManager.clearSession()
			return ErrorMessageResult()
		}

		// The cached account wins; only when it is null does the call suspend on the
		// callback-based fetch, which can itself yield null.
		val account: Account? = resolveUserComponent().getCachedAccountInfo() ?: fetchAccountInfo()
		Logger2.log("User logged in. Account = $account")

		if (account == null) {
			Logger2.log("LoginUseCase: Account is empty. Clearing parking login information and cancelling parking login call.")
			userPreferenceManager.clearSession()
			return ErrorMessageResult()
		}

		return Logger2.log("Parking login started").let {
			attemptCount = 0
			val loginResponse = attemptLogin(account)
			return@let loginResponse
		}

	}

	suspend fun logout() {
		Logger2.log("Parking logout started")
		// The logout result is not inspected, and the stored parking session is left as it is.
		safeApiCall {
			loginApi.logout(
				LogoutRequest(
					resolvePushComponent().lastFetchedPushToken?:""
				)
			)
		}
	}

	private fun resolvePushComponent(): TCSPushComponent = pushComponentLazy.value

	/**
	 * Returns the advertising ID, or an empty string when it is null or one of the four caught
	 * exceptions is thrown, so login goes on without it; it is called only from attemptLogin, on
	 * the IO dispatcher.
	 */
	private fun fetchPushToken(): String {
		return try {
			val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
			adInfo.id ?: ""
		} catch (e: IOException) {
			""
		} catch (e: IllegalStateException) {
			""
		} catch (e: GooglePlayServicesNotAvailableException) {
			""
		} catch (e: GooglePlayServicesRepairableException) {
			""
		}
	}

	private suspend fun attemptLogin(account: Account): LoginState = withContext(Dispatchers.IO) {
		Logger2.log("Parking login attempt $attemptCount")
		loginInProgressData.postValue(true)
		val request = LoginRequest(
			deviceToken = resolvePushComponent().lastFetchedPushToken ?: "",
			adID = fetchPushToken(),
			lokaleID = userPreferenceManager.sessionId,
			tcsAccount = TcsAccount(
				firstName = account.firstName ?: "",
				lastName = account.lastName ?: "",
				email = account.email,
				subscription = account.personalReference ?: ""
			)
		)

		val loginResponse = safeApiCall {
			loginApi.login(request)
		}

		// Reset before the result is mapped, so every branch below runs with the flag already
		// posted as false.
		loginInProgressData.postValue(false)
		return@withContext when (loginResponse) {
			is ApiResult.Success -> {
				userPreferenceManager.loginInfo = loginResponse.value
				LoggedIn(loginResponse.value)
			}

			is ApiResult.GenericError -> {
				userPreferenceManager.clearSession()
				HttpErrorResult(
					httpCode = loginResponse.code,
					error = loginResponse.error
				)
			}

			is ApiResult.Idle -> {
				// Idle is the only outcome mapped to LoggedOut instead of an error state.
				userPreferenceManager.clearSession()
				LoggedOut
			}

			is ApiResult.Cancellation -> {
				// Cancellation gives an HttpErrorResult with default arguments, unlike
				// GenericError, which passes on its code and error.
				userPreferenceManager.clearSession()
				HttpErrorResult()
			}
		}
	}

	private fun resolveUserComponent(): TCSUserComponent = userComponentLazy.value

	companion object
}
