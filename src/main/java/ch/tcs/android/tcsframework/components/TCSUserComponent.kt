package ch.tcs.android.tcsframework.components

import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.domain.model.login.PortfolioInfo
import ch.tcs.android.tcsframework.misc.errors.TCSException

/**
 * Login-related operations that the modules use.
 */
@SuppressWarnings("TooManyFunctions")
interface TCSUserComponent {
  /**
   * This is convenience method to present either root controller (in case user is logged in) or account details controller
   * of login controller (in case user is not logged in).
   * User is requested to be logged in.
   */
  fun showMemberCard(callback: () -> Unit)

  /**
   * This method shows a placeholder with login.
   */
  fun showLoginScreen(callback: (logged: Boolean) -> Unit)

  /**
   * Logged-in listeners are expected to hear of the change through the login state callback.
   */
  fun logout()

  /**
   * It returns cached account information. In case user is not logged in, it returns null.
   */
  fun getCachedAccountInfo(): Account?

  /**
   * It returns cached portfolio information. In case user is not logged in, it returns null.
   */
  fun getCachedPortfolioInfo(): List<PortfolioInfo>?

  /**
   * This methods provides account information from the backend.
   */
  fun getAccountInfo(callback: (Account?, TCSException?) -> Unit)

  /**
   * This methods provides user's portfolio information from the backend.
   */
  fun getPortfolioInfo(callback: (List<PortfolioInfo>?, TCSException?) -> Unit)

  /**
   * This method deletes user account on the backend.
   */
  fun deleteAccount(callback: (TCSException?) -> Unit)

  /**
   * Get user's accessToken.
   */
  fun getAccessToken(listener: TCSAccessTokenListener)

  /**
   * Core library should know when login status has changed.
   */
  fun addLoginStateChangeListener(listener: (loggedIn: Boolean) -> Unit)

  /**
   * Removes the login status change listener.
   * This method should be called before context if the listener is not needed anymore for memory optimization.
   */
  fun removeLoginStateChangeListener(listener: (loggedIn: Boolean) -> Unit)

  /**
   * If user is not logged in, it returns false. And otherwise it returns true.
   */
  fun isLoggedIn(): Boolean

  /**
   * Returns null when no emergency phone number is known.
   */
  fun getUserEmergencyPhone(): String?

  /**
   * If application uses production environment return true, otherwise false
   */
  fun isUsedProductionEnvironment(): Boolean
}
