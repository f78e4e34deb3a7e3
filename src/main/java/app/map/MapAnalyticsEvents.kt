/*
 * Fixed event names, each built as "parking_" plus the constant's name in lower case, so
 * PARKING_DETAILS becomes "parking_parking_details". The object holds only strings and no state.
 */
package app.map

/**
 * Names of the parking module's analytics events.
 */
object MapAnalyticsEvents {
    /**
     * Being const vals, these are copied into callers at compile time, so a changed value only
     * reaches code compiled again against it.
     */
    const val CHECKIN_STARTED = "parking_checkin_started"
    const val CHECKOUT_STARTED = "parking_checkout_started"
    const val CODE_ENTERED = "parking_code_entered"
    const val DETAIL_VIEWED = "parking_detail_viewed"
    const val ERROR_SHOWN = "parking_error_shown"
    const val EVENT_WITH_PARAMS = "parking_event_with_params"
    const val FILTER_APPLIED = "parking_filter_applied"
    const val INFO_VIEWED = "parking_info_viewed"
    const val MAP_OPENED = "parking_map_opened"
    const val PARKING_DETAILS = "parking_parking_details"
    const val PARKING_SETTINGS_OPENED = "parking_parking_settings_opened"
    const val PAYMENT_TYPE_SELECTED = "parking_payment_type_selected"
    const val PERMISSION_RESULT = "parking_permission_result"
    const val PLACE_SELECTED = "parking_place_selected"
    const val SCREEN_OPENED = "parking_screen_opened"
    const val SESSION_ENDED = "parking_session_ended"
    const val SUPPORT_OPENED = "parking_support_opened"
    const val TICKET_OPENED = "parking_ticket_opened"
    const val TIME_PICKER_CHANGED = "parking_time_picker_changed"
}
