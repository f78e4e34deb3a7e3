/*
 * Turns each parking UI hook into one analytics call. Most overrides build a Bundle with
 * getButtonClickBundle, optionally passing one string such as a screen name, code or address, and
 * send it under a MapAnalyticsEvents key through trackEvent. trackDetailViewed uses callbackBundle
 * instead, and trackSearchSelected records a screen view rather than an event. trackFilterApplied
 * and trackParkingDetails add their own named string parameters to the bundle before sending it.
 */
package app.parking.map2

import android.os.Bundle
import app.map.MapAnalyticsEvents
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.domain.model.FilterModel
import ch.tcs.android.parking2020.domain.model.prepareTypes
import ch.tcs.android.parking2020.ui.payments.AddPaymentType
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import com.google.android.libraries.places.api.model.Place
import parking.getDescriptionText
import org.threeten.bp.Duration

class ParkingAnalyticsTrackerImpl(
    tcsAnalyticsTracker: TCSAnalyticsTracker
) : ParkingAnalyticsTracker(tcsAnalyticsTracker) {

    /**
     * Reports the filter as three strings that are either comma-joined values or a placeholder.
     * For example, providers A and B give "A,B", while an empty provider list gives
     * "not_selected".
     */
    override fun trackFilterApplied(filter: FilterModel) {
        val parameters: Bundle = getButtonClickBundle()

        // When neither street flag is set, the type is the placeholder. Otherwise the value comes
        // from prepareTypes, so the flags decide only the empty case.
        fun getType() = when {
            !filter.onStreet && !filter.offStreet -> "not_selected"
            else -> filter.prepareTypes().joinToString(",")
        }

        fun getProviders() = when {
            filter.parkingProviders.isEmpty() -> "not_selected"
            else -> filter.parkingProviders.joinToString(",")
        }

        // A false extendable flag is reported as "not_selected", so this parameter never carries
        // "false".
        fun getExtendable() = when {
            filter.extendable -> "true"
            else -> "not_selected"
        }

        parameters.putString("parking_type", getType())
        parameters.putString("parking_providers", getProviders())
        parameters.putString("parking_extendable", getExtendable())
        trackEvent(MapAnalyticsEvents.FILTER_APPLIED, parameters)
    }

    /**
     * A null parking still sends the event, with a plain bundle. Otherwise the bundle is keyed by
     * parkingAreaId, gets an empty coordinates string when parsedCenter is null, and always uses
     * the "de" description.
     */
    override fun trackParkingDetails(parking: Parking?) {
        if (parking != null) {
            val parameters = getButtonClickBundle(parking.parkingAreaId)
            parameters.putString("parking_coordinates", parking.parsedCenter?.toString() ?: "")
            parameters.putString("parking_description", parking.getDescriptionText("de"))
            trackEvent(MapAnalyticsEvents.PARKING_DETAILS, parameters)
        } else {
            trackEvent(MapAnalyticsEvents.PARKING_DETAILS, getButtonClickBundle())
        }
    }

    /**
     * Index 0 is labelled "wheel"; every other index, including negative ones, is labelled
     * "picker".
     */
    override fun trackTimePickerChanged(index: Int) {
        trackEvent(
            MapAnalyticsEvents.TIME_PICKER_CHANGED,
            getButtonClickBundle(if (index == 0) "wheel" else "picker")
        )
    }

    override fun trackMapOpened() { trackEvent(MapAnalyticsEvents.MAP_OPENED, getButtonClickBundle()) }
    override fun trackScreenOpened(screen: String) { trackEvent(MapAnalyticsEvents.SCREEN_OPENED, getButtonClickBundle(screen)) }
    override fun trackSearchSelected(name: String) { trackScreenView(name) }
    /**
     * A null place, or one with a null address, passes null to getButtonClickBundle.
     */
    override fun trackPlaceSelected(place: Place?) { trackEvent(MapAnalyticsEvents.PLACE_SELECTED, getButtonClickBundle(place?.address)) }
    override fun trackCodeEntered(code: String) { trackEvent(MapAnalyticsEvents.CODE_ENTERED, getButtonClickBundle(code)) }
    override fun trackCheckoutStarted() { trackEvent(MapAnalyticsEvents.CHECKOUT_STARTED, getButtonClickBundle()) }
    override fun trackCheckinStarted() { trackEvent(MapAnalyticsEvents.CHECKIN_STARTED, getButtonClickBundle()) }
    override fun trackPaymentTypeSelected(paymentType: AddPaymentType?) { trackEvent(MapAnalyticsEvents.PAYMENT_TYPE_SELECTED, getButtonClickBundle(paymentType?.toString())) }
    override fun trackInfoViewed(type: String) { trackEvent(MapAnalyticsEvents.INFO_VIEWED, getButtonClickBundle(type)) }
    override fun trackDetailViewed(type: String) { trackEvent(MapAnalyticsEvents.DETAIL_VIEWED, callbackBundle(type)) }
    override fun trackParkingSettingsOpened() { trackEvent(MapAnalyticsEvents.PARKING_SETTINGS_OPENED, getButtonClickBundle()) }
    override fun trackErrorShown(code: String?, context: String?) { trackEvent(MapAnalyticsEvents.ERROR_SHOWN, getButtonClickBundle(code)) }
    override fun trackTicketOpened() { trackEvent(MapAnalyticsEvents.TICKET_OPENED, getButtonClickBundle()) }
    override fun trackPermissionResult(result: Boolean) { trackEvent(MapAnalyticsEvents.PERMISSION_RESULT, getButtonClickBundle(if (result) "accepted" else "denied")) }
    override fun trackSessionEnded() { trackEvent(MapAnalyticsEvents.SESSION_ENDED, getButtonClickBundle()) }
    override fun trackEventWithParams(name: String?, value: String?, duration: Duration?) { trackEvent(MapAnalyticsEvents.EVENT_WITH_PARAMS, getButtonClickBundle(name)) }
    override fun trackSupportOpened() { trackEvent(MapAnalyticsEvents.SUPPORT_OPENED, getButtonClickBundle()) }
}
