/*
 * Declares the parking feature's analytics contract. It is an abstract ModuleAnalytics subclass
 * that passes its TCSAnalyticsTracker to the base constructor and has one abstract hook per
 * tracked parking action, from filters and map screens to check-in, checkout, payment and errors.
 * Callers depend on this type, while ParkingAnalyticsTrackerImpl decides which event and
 * parameters each hook records.
 */
package app.parking.map2

import app.analytics3.ModuleAnalytics
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.domain.model.FilterModel
import ch.tcs.android.parking2020.ui.payments.AddPaymentType
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import com.google.android.libraries.places.api.model.Place
import org.threeten.bp.Duration

abstract class ParkingAnalyticsTracker(tcsAnalyticsTracker: TCSAnalyticsTracker) :
    ModuleAnalytics(tcsAnalyticsTracker) {

    abstract fun trackFilterApplied(filter: FilterModel)
    abstract fun trackParkingDetails(parking: Parking?)
    abstract fun trackTimePickerChanged(index: Int)
    abstract fun trackMapOpened()
    abstract fun trackScreenOpened(screen: String)
    abstract fun trackSearchSelected(name: String)
    abstract fun trackPlaceSelected(place: Place?)
    abstract fun trackCodeEntered(code: String)
    abstract fun trackCheckoutStarted()
    abstract fun trackCheckinStarted()
    abstract fun trackPaymentTypeSelected(paymentType: AddPaymentType?)
    abstract fun trackInfoViewed(type: String)
    abstract fun trackDetailViewed(type: String)
    abstract fun trackParkingSettingsOpened()
    /**
     * Both arguments are nullable, so implementations must accept a missing error code or context.
     */
    abstract fun trackErrorShown(code: String?, context: String?)
    abstract fun trackTicketOpened()
    abstract fun trackPermissionResult(result: Boolean)
    abstract fun trackSessionEnded()
    /**
     * Every parameter is nullable, so implementations must handle any of them being absent.
     */
    abstract fun trackEventWithParams(name: String?, value: String?, duration: Duration?)
    abstract fun trackSupportOpened()
}
