package app.parking.map2

import ch.tcs.android.modulebase.data.model.SimpleLocation
import ch.tcs.android.parking2020.data.network.response.LoginInfo
import ch.tcs.android.parking2020.domain.model.FilterModel
import ch.tcs.android.parking2020.domain.model.ScheduledNotifications

/**
 * Persistent parking state contract: session, location, filter, and user flags read and written by
 * the feature.
 */
abstract class ParkingAppState {

    abstract fun getNotifications(): ScheduledNotifications
    abstract fun getSessionToken(): String
    abstract fun getParkingDuration(): Int
    abstract fun getLastLocation(): SimpleLocation
    abstract fun getZoomLevel(): Float
    abstract fun getSearchRadius(): Int
    abstract fun getSessionId(): String
    abstract fun getFilter(): FilterModel
    abstract fun getUserName(): String
    abstract fun getLoginInfo(): LoginInfo
    /**
     * The receipt is looked up per parking session id.
     */
    abstract fun getParkingSessionReceipt(parkingSessionId: String): String

    abstract fun isReminderEnabled(): Boolean
    abstract fun isAutoPayEnabled(): Boolean
    abstract fun isParkingActive(): Boolean
    abstract fun isNotificationsEnabled(): Boolean
    abstract fun isTutorialShown(): Boolean
    abstract fun isLoggedIn(): Boolean
    abstract fun isAnalyticsEnabled(): Boolean
    abstract fun isOnboardingShown(): Boolean

    abstract fun setLoginInfo(loginInfo: LoginInfo)
    /**
     * Clears the stored session; whether other state survives depends on the implementation, see
     * resetState.
     */
    abstract fun clearSession()
    abstract fun setTutorialShown(value: Boolean)
    abstract fun resetState()
    abstract fun setLastLocation(location: SimpleLocation)
    abstract fun setZoomLevel(zoom: Float)
    abstract fun setLocationEnabled(locationEnabled: Boolean)
    abstract fun setNotifications(notifications: ScheduledNotifications)
    abstract fun setNotificationsEnabled(value: Boolean)
    abstract fun setLocationPermissionGranted(value: Boolean)
    abstract fun setOnboardingShown(value: Boolean)
    abstract fun setFilter(filter: FilterModel)
    abstract fun setSearchRadius(radius: Int)
    abstract fun setParkingDuration(duration: Int)
    /**
     * Stores the session id and token together so they stay consistent.
     */
    abstract fun saveSession(sessionId: String, sessionToken: String)
    /**
     * Replaces only the token, keeping the current session id.
     */
    abstract fun setSessionToken(token: String)
    abstract fun setAnalyticsEnabled(value: Boolean)
    abstract fun setReminderEnabled(value: Boolean)
    abstract fun setAutoPayEnabled(value: Boolean)
}
