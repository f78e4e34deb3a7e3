/*
 * Screen names come both as constants and as functions returning fixed strings, all starting with
 * "parking". The object keeps no state, so every call returns the same value.
 */
package app.parking.analytics

/**
 * The parking screens' names as reported to analytics.
 */
object AnalyticsNames {
    const val ADD_PAYMENT = "parking_add_payment"
    const val carDetails = "parking_car_details"
    const val carList = "parking_car_list"
    const val screenName = "parking"

    /**
     * instance and DEFAULT both return this object itself, giving Java callers two more ways to
     * reach it.
     */
    val instance: AnalyticsNames get() = this
    val DEFAULT: AnalyticsNames get() = this

    /**
     * Returns the screenName constant, "parking".
     */
    fun screenName() = screenName
    fun parking() = "parking_map"
    fun parkingFinished() = "parking_finished"
    fun paymentMeansScreen() = "parking_payment_means"
    fun ongoingParkingDetailsScreen() = "parking_ongoing_details"
    fun creditInput() = "parking_credit_input"
    fun getCreditScreenName() = "parking_credit"
    fun placeSearch() = "parking_place_search"
    fun detailsScreenName() = "parking_details"
    fun tosScreenName() = "parking_terms"
    fun settingsScreenName() = "parking_settings"
    fun pdfPreviewScreenName() = "parking_receipt"
    fun checkInScreen() = "parking_check_in"
    fun addPaymentListScreen() = "parking_add_payment_list"
    fun activeParkingsScreen() = "parking_history_active"
    fun recentParkingsScreen() = "parking_history_recent"
    fun allParkingsScreen() = "parking_history_all"
}
