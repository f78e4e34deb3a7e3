/*
 * Turns a list of MeterModel parking sessions into rows for a history list. prepareContent first
 * drops reservations and cancelled sessions, then filters by history type. For each remaining
 * session it resolves an address, which may suspend on the geocoder, and builds a title and a
 * subtitle. It then publishes the rows through items while status moves from LOADING to LOADED.
 * Once items holds a non-empty list, later prepareContent calls return without work. The
 * diffCallback lets a list adapter match rows by session id, and onItemClicked opens payment
 * details for a row.
 */
package app.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.domain.isCancelled
import ch.tcs.android.parking2020.data.domain.isReservation
import ch.tcs.android.parking2020.misc.enums.ParkingHistoryType
import ch.tcs.android.parking2020.misc.enums.Status
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import app.parking.ParkingAddressResolver
import app.parking.map2.ParkingMapperUtils
import app.parking.map2.ParkingTimeFormatter
import app.parking.map2.RecentParkingFilter
import app.parking3.VehicleApiCache
import app.navigation.ParkingNavigator
import app.resources7.StringResources2
import app.strings2.StringResources
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import parking.getAdjustedEndTime
import parking.getFormattedAddress
import parking.getDescriptionText
import parking.getStartTimeText
import parking.isOffstreet
import parking.isOpenSwissProvider
import parking.isParcandiProvider
import org.threeten.bp.Duration
import java.util.Calendar
import java.util.Date

/**
 * This view model describes logic needed to build history recyclerview items
 *
 */
class ParkingHistoryItemsViewModel(
    private val parkingHistoryUtils: RecentParkingFilter,
    private val parkingTimeUtils: ParkingTimeFormatter,
    private val parkingMapperUtils: ParkingMapperUtils,
    private val stringsProvider: StringResources,
    private val asyncGeocoder: ParkingAddressResolver,
    private val navigator: ParkingNavigator,
    private val context: Context,
    private val vehicleManager: VehicleApiCache
) : ViewModel() {
    // region Data
    /**
     * Data which describes item which can be displayed in the history recycler view
     *
     */
    data class HistoryRVItem(
        val parkingSessionId: String?,
        val title: String,
        val subtitle: String,
        val isRunning: Boolean,
        val vehicleType: Vehicle.VehicleType?,
        val provider: String?,
        val offersDailyTicket: Boolean,
        val isOffStreet: Boolean
    ) {
        // region Diff callback
        companion object {
            /**
             * Rows count as the same item when their session ids are equal; two rows with null ids
             * therefore match each other. Content equality compares all eight fields, so any
             * change to the title, the subtitle or the flags redraws the row.
             */
            val diffCallback =
                object : DiffUtil.ItemCallback<HistoryRVItem>() {
                    override fun areItemsTheSame(
                        oldItem: HistoryRVItem,
                        newItem: HistoryRVItem
                    ): Boolean = oldItem.parkingSessionId == newItem.parkingSessionId

                    override fun areContentsTheSame(
                        oldItem: HistoryRVItem,
                        newItem: HistoryRVItem
                    ): Boolean =
                        oldItem.parkingSessionId == newItem.parkingSessionId
                                && oldItem.subtitle == newItem.subtitle
                                && oldItem.title == newItem.title
                                && oldItem.isOffStreet == newItem.isOffStreet
                                && oldItem.offersDailyTicket == newItem.offersDailyTicket
                                && oldItem.provider == newItem.provider
                                && oldItem.isRunning == newItem.isRunning
                                && oldItem.vehicleType == newItem.vehicleType
                }
        }
        // endregion
    }
    // endregion

    // region Live data
    private val itemsLiveData = MutableLiveData<List<HistoryRVItem>>()
    /**
     * Set to LOADING synchronously before filtering and to LOADED synchronously after mapping,
     * while the row list itself is delivered through postValue.
     */
    private val statusLiveData = MutableLiveData<Status>()
    // endregion

    // region Getters
    val items: LiveData<List<HistoryRVItem>>
        get() = itemsLiveData
    val status: LiveData<Status>
        get() = statusLiveData
    // endregion

    // region Methods
    /**
     * Build string line from two components with ", " divider
     *
     */
    private fun joinWithComma(subtitle: String, address: String): String =
        if (subtitle.length > 0) "$subtitle, $address" else address

    /**
     * Return string which contains adresse that should be displayed at RV item.
     *
     */
    private suspend fun getAddressLine(meterModel: MeterModel, lang: String): String {
        // A meter without a parking gets an empty address, and buildSubtitle then shows only
        // duration and price.
        val mp = meterModel.parking
        mp ?: return ""

        // Prefer the first parking built from the meter's parking, fall back to the meter's parking itself.
        val parking = parkingMapperUtils.buildParkingsFromGeometry(mp).firstOrNull() ?: mp
        val formattedAddress = parking.getFormattedAddress(lang, separator = ", ")
        val descriptiveText = parking.getDescriptionText(lang, separator = ", ")
        val addressSegments = StringBuilder()
        if (descriptiveText.isNotEmpty()) {
            addressSegments.append(descriptiveText)
        }
        // The geocoder is consulted only when the parking has no formatted address. For example,
        // description "Level 2" and address "Main St 1" give "Level 2, Main St 1", and if both are
        // empty and the geocoder returns null the result is "".
        val finalAddress =
            if (formattedAddress.isNullOrEmpty()) asyncGeocoder.getAddress(parking) else formattedAddress
        if (!finalAddress.isNullOrEmpty()) {
            if (addressSegments.isNotEmpty()) addressSegments.append(", ")
            addressSegments.append(finalAddress)
        }
        return addressSegments.toString()
    }

    /**
     * Build title for RV item.
     *
     */
    private fun buildTitle(parking: MeterModel): String {
        // A null parsed start date leaves date empty and makes the end time fall back to time-only
        // formatting.
        val startDate = parkingTimeUtils.parseDateTime(parking.getStartTimeText())
        val startTime = parkingTimeUtils.formatTimeOnly(parking.getStartTimeText()) ?: ""
        val adjustedEndTime = parking.getAdjustedEndTime(parkingTimeUtils, adjustTime = false)
        val endTime =
            if (adjustedEndTime != null) {
                if (startDate != null) {
                    val startCal = Calendar.getInstance()
                    startCal.time = startDate

                    val endCal = Calendar.getInstance()
                    endCal.time = adjustedEndTime

                    // Only the day-of-month fields are compared. For example, a start at 23:00 on
                    // the 5th and an end at 01:00 on the 6th differ, so the end gets the
                    // date-and-time format; same-day ends get the time only.
                    if (startCal.get(Calendar.DAY_OF_MONTH) != endCal.get(Calendar.DAY_OF_MONTH)) {
                        parkingTimeUtils.formatDateTime(adjustedEndTime)
                    } else {
                        parkingTimeUtils.formatTime(adjustedEndTime) ?: ""
                    }
                } else {
                    parkingTimeUtils.formatTime(adjustedEndTime) ?: ""
                }
            } else {
                ""
            }
        // If formatDate returns null, the raw Date.toString() text is used instead of an empty
        // date.
        val date = startDate?.let { (parkingTimeUtils.formatDate(startDate) ?: it.toString()) } ?: ""

        val vehicleDescription = StringBuilder()
        val licPlate: String? = parking.parkedVehicleId?.plate
        val country: String? = parking.parkedVehicleId?.country?.uppercase()
        if (!country.isNullOrEmpty()) {
            vehicleDescription.append("$country ")
        }
        // The plate is appended with a trailing ", " in case times follow; the else branch below
        // removes it when no start time exists.
        licPlate?.apply {
            vehicleDescription.append("$licPlate, ")
        }
        // Example: country "ch", plate "ZH123" and times 08:00 and 10:00 give "CH ZH123, 08:00 –
        // 10:00", using an en dash, unlike the hyphen in the other title forms. An end time
        // without a start time is not shown.
        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            vehicleDescription.append("$startTime – $endTime")
        } else if (startTime.isNotEmpty()) {
            vehicleDescription.append(startTime)
        } else {
            // vehicleDescription must not end with ',' => trim if necessary
            if (vehicleDescription.endsWith(", ")) {
                vehicleDescription.delete(vehicleDescription.length - 2, vehicleDescription.length)
            }
        }
        vehicleDescription.trim()

        // OpenSwiss sessions and sessions without a parking get "date, start - end"; all others
        // use the CarParkHistoryTitle format with the date and the vehicle description.
        return parking.parking?.let { p ->
            if (p.isOpenSwissProvider())
                buildString {
                    append(date)
                    // The comma is added only when a date was written, so a missing date gives no
                    // leading separator.
                    if (isNotEmpty()) append(", ")
                    if (startTime.isNotEmpty()) {
                        append(startTime)
                        if (endTime.isNotEmpty()) append(" - $endTime")
                    }
                }
            else
                String.format(
                    stringsProvider.getString2(StringResources2.CarParkHistoryTitle),
                    date,
                    vehicleDescription.toString()
                )

        } ?: buildString {
            append(date)
            if (isNotEmpty()) append(", ")
            if (startTime.isNotEmpty()) {
                append(startTime)
                if (endTime.isNotEmpty()) append(" - $endTime")
            }
        }
    }

    /**
     * Build subtitle for RV item.
     *
     */
    private fun buildSubtitle(meterModel: MeterModel, address: String): String {
        var subtitle = StringBuilder()
        // Duration is added only when running is explicitly false; a running or unknown session
        // shows only price and address.
        if (meterModel.running == false) {
            meterModel.apply {
                val duration =
                    if (parking?.isParcandiProvider() == true && meterModel.running == true) {
                        parkingTimeUtils.parseIsoDate(meterModel.getStartTimeText())?.let {
                            Duration.ofMillis(Date().time - it.time)
                        }
                    } else {
                        parkingTimeUtils.meterDuration(meterModel)
                    }
                // Duration.toString() yields an ISO-8601 text such as "PT1H30M", and a null
                // duration passes null to the formatter.
                val sessionDuration = parkingTimeUtils.formatDurationString(duration?.toString())
                if (!sessionDuration.isNullOrEmpty()) {
                    subtitle.append(sessionDuration)
                }
            }
        }
        // A missing final price contributes nothing, and no separator is added for it.
        val finalPriceText = meterModel.finalPrice?.formatted.orEmpty()
        if (finalPriceText.length > 0) {
            if (subtitle.isNotEmpty()) subtitle.append(", ")
            subtitle.append(finalPriceText)
        }
        // Example: duration "X", price "CHF 3.00" and address "Main St 1" give "X, CHF 3.00, Main
        // St 1"; with no duration and no price the subtitle is the address alone.
        return if (address.length > 0) joinWithComma(subtitle.toString(), address) else subtitle.toString()
    }

    /**
     * A null item is ignored. The new payment flow is requested only when the provider string is
     * exactly "OPEN_SWISS_PARKING" and the session is running.
     */
    fun onItemClicked(item: HistoryRVItem?) {
        item?.also {
            navigator.openPaymentDetails(
                it.parkingSessionId,
                isNewFlow = item.provider == "OPEN_SWISS_PARKING" && item.isRunning
            )
        }
    }

    /**
     * Prepare RV items from given list of meters.
     *
     * The items list will be set to LiveData
     */
    fun prepareContent(parkings: List<MeterModel>, historyType: ParkingHistoryType): Job =
        viewModelScope.launch {
            // The check reads only the value already stored. Because the rows are stored later
            // through postValue, a call made before that point is not stopped. An empty or null
            // list lets the call proceed.
            itemsLiveData.value?.also {
                if (it.isNotEmpty()) {
                    // Ignore double request to update parkings
                    return@launch
                }
            }
            statusLiveData.value = Status.LOADING
            // Filter out reservations and cancelled parkings
            val filtered = parkings.filter { !it.isReservation() && !it.isCancelled() }.let {
                // Sessions whose running flag is null appear in neither the ACTIVE nor the ALL
                // list; RECENT selection is left entirely to filterRecentParkings.
                when (historyType) {
                    ParkingHistoryType.ACTIVE_PARKINGS -> it.filter { p -> p.running == true }
                    ParkingHistoryType.RECENT_PARKINGS -> parkingHistoryUtils.filterRecentParkings(it)
                    ParkingHistoryType.ALL_PARKINGS -> it.filter { p -> p.running == false }
                }
            }
            // The selected language drives the formatted address and description text for every
            // row.
            val lang = LocaleManager.getSelectedLanguage(context)
            val newItems = filtered.map {
                // getAddressLine may suspend on geocoding, so rows are resolved one after another
                // in the input order.
                val address = getAddressLine(it, lang)
                val parking = it.parking
                // Non-OpenSwiss sessions take the type of the parked vehicle. OpenSwiss sessions
                // and sessions without a parking use the type of the only cached vehicle when
                // exactly one exists; otherwise the type is null.
                val vehicleType: Vehicle.VehicleType? = if (parking?.let { p -> !p.isOpenSwissProvider() } == true) it.parkedVehicleId?.type
                else vehicleManager.items.run {
                    if (size == 1) firstOrNull()?.vehicleType else null
                }

                HistoryRVItem(
                    it.parkingSessionId,
                    buildTitle(it),
                    buildSubtitle(it, address),
                    it.running ?: false,
                    vehicleType,
                    parking?.provider,
                    parking?.offersDailyTicket ?: false,
                    parking?.isOffstreet() ?: false
                )
            }

            statusLiveData.value = Status.LOADED
            // postValue hands the list to the main thread, where it replaces any earlier list and
            // notifies observers of items.
            itemsLiveData.postValue(newItems)
        }
    // endregion

    companion object
}
