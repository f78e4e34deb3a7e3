/*
 * Drives the check-in screen for one parking. It builds the recycler items for either a new
 * check-in or a refeed of a running meter, asks the repository for price estimates and a duration
 * forecast, and starts, extends or stops meters. prepareContent must run first, because it stores
 * the parking, the refeed flag and the session id that every later estimate and start call reads.
 * The UI observes items and the posted NavEvents. Shared flags (isStarting, isIdle, isEstimating,
 * isForecastPending) tie the loading state together across coroutines launched in viewModelScope.
 * GPS updates fill the coordinate that the start request sends.
 */
package parking.checkin

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import parking.fragment.ApiErrorViewModel
import ch.tcs.android.parking2020.data.api.VehicleApi
import ch.tcs.android.parking2020.data.domain.EstimateModel
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.entities.Coordinate
import ch.tcs.android.parking2020.data.network.request.BaseMeterUpdateRequestBody
import ch.tcs.android.parking2020.data.network.request.CustomerDetails
import ch.tcs.android.parking2020.data.network.request.DailyTicketType
import ch.tcs.android.parking2020.data.network.request.EstimateCostRequest
import ch.tcs.android.parking2020.data.network.request.EstimateCostRequestBody
import ch.tcs.android.parking2020.data.network.request.ExtendMeterRequest
import ch.tcs.android.parking2020.data.network.request.ExtendMeterRequestBody
import ch.tcs.android.parking2020.data.network.request.StartMeterRequest
import ch.tcs.android.parking2020.data.network.request.StartMeterRequestBody
import ch.tcs.android.parking2020.data.network.request.StopMeterRequest
import ch.tcs.android.parking2020.data.network.response.FinalPrice
import ch.tcs.android.parking2020.data.network.response.MeterResponse
import ch.tcs.android.parking2020.data.network.response.isActive
import ch.tcs.android.parking2020.domain.model.CheckInActiveParkingRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInButtonRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInDailyRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInDetailsInfoModel
import ch.tcs.android.parking2020.domain.model.CheckInFixedPriceRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInOptionsRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInParkingTimingModel
import ch.tcs.android.parking2020.domain.model.CheckInPickerRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInPromoRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInProviderRVModel
import ch.tcs.android.parking2020.domain.model.CheckInTitleRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInVehicleRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInVehiclesVItemModel
import ch.tcs.android.parking2020.domain.model.ParkingRVItemModel
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.util3.cancelIfActive
import app.util3.toDecimal
import app.bulletins.ext.isLocationEnabled
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil
import parking.buildAdditionalInfo
import parking.getFormattedAddress
import parking.getAdjustedEndTime
import parking.getParkingTitle
import parking.getEndTimeText
import parking.getOpeningHoursText
import parking.getPricingText
import parking.getStartTimeText
import parking.isOffstreet
import parking.isWebCheckin
import parking.isPrestoProvider
import parking.isBratatixProvider
import parking.getMaxDuration
import parking.getMinDuration
import parking.requiresPreciseLocation
import parking.showsAdditionalInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.events.SingleEventLiveData
import app.parking3.PaymentMeanCache
import app.parking3.PromotionStore
import app.parking3.VehicleApiCache
import app.map.DefaultMapCenter
import app.navigation.ParkingNavigator
import app.viewmodel3.OngoingParkingManager
import org.threeten.bp.Duration
import parking.repository.ParkingSpacesRepository
import result.ApiResult
import app.strings2.StringResources
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.ParkingDemoTutorial
import app.parking.map2.ParkingDialogUtils
import app.parking.map2.ParkingErrorHandler
import app.parking.map2.ParkingTimeFormatter
import app.parking.map2.PriceFormatter
import app.parking.map2.ParkingAppState

/**
 * activityContext is the Activity passed in at construction. It is used for permission requests,
 * the network check, the location-services check, GPS tracking and the customer-details language.
 */
class CheckInViewModel(
    private val activityContext: Activity,
    private val repository: ParkingSpacesRepository,
    private val stringsProvider: StringResources,
    private val ongoingParkingManager: OngoingParkingManager,
    private val componentsProvider: TCSComponentsProvider,
    private val permissionManager: TCSAndroidPermissionManager,
    private val navigator: ParkingNavigator,
    private val dialogUtils: DialogPresenter,
    private val parkingTimeUtils: ParkingTimeFormatter,
    private val parkingDialogUtils: ParkingDialogUtils,
    private val vehicleManager: VehicleApiCache,
    private val paymentMeansManager: PaymentMeanCache,
    private val userPreferenceManager: ParkingAppState,
    private val parkingAnalyticsTracker: ParkingAnalyticsTracker,
    private val promotionManager: PromotionStore,
    private val priceUtils: PriceFormatter,
    private val tutorialHelper: ParkingDemoTutorial,
    apiErrorHandler: ParkingErrorHandler
) : ApiErrorViewModel(apiErrorHandler) {
    /**
     * True means refeed mode. prepareContent then builds refeed items, estimates use REFEED,
     * startMeter extends instead of starting, and a successful meter response refreshes the meter
     * instead of adding it. The field shares its name with the forecast method, which
     * prepareContent calls as this.checkMaxDuration().
     */
    private var checkMaxDuration = false
    /**
     * Session id of the meter being refeeded. findActiveMeter matches ongoing meters against it,
     * and null or empty means no active meter. It shares its name with the private web check-in
     * navigation method.
     */
    private var navigateToCheckIn: String? = null
    /**
     * Last GPS fix from locationListener, or the DefaultMapCenter fallback set in startMeter. It
     * is sent as userLocation when a meter starts.
     */
    private var coordinate: Coordinate? = null
    /**
     * Last picker option chosen by the user. When it is null, durationOptionOrDefault falls back
     * to the stored preference.
     */
    private var durationOption: Int? = null
    /**
     * Price from the last successful CHECKIN estimate. Refeed items use it as the cost when the
     * meter has none, and fillRefeedItems only estimates while both this and the meter's price are
     * empty.
     */
    private var finalPrice: FinalPrice? = null
    private var isTicketSelected = false
    /**
     * Span returned by the last successful forecast. When non-null, it replaces
     * calculateMaxDuration as the picker's upper bound.
     */
    private var meterDuration: Duration? = null
    /**
     * Set to true by the first forecast result, successful or not, and nothing in this class sets
     * it back. After that, prepareContent no longer requests a forecast.
     */
    private var isEstimating = false
    /**
     * True while a CHECKIN/REFEED estimate or a start request is running. It drives the loading
     * flags of the items and holds back DurationEvent from forecasts.
     */
    private var isStarting = false
    private var estimate: EstimateModel? = null
    private var selectedTicketType: DailyTicketType? = null
    private var isForecastPending = false
    /**
     * One job per request kind, so a new request cancels only the previous request of the same
     * kind. Price estimates and forecasts never cancel each other.
     */
    private var startJob: Job? = null
    private var estimateJob: Job? = null
    private var forecastJob: Job? = null
    private var selectedVehicle: Vehicle? = null
    private var parking: Parking? = null
    /**
     * Both components are created on first .value access. onCleared reads gpsComponent.value, so
     * the GPS component is created there if it was never used.
     */
    private val gpsComponent = lazy { componentsProvider.provideGPSLocationComponent() }
    private val userComponent = lazy { componentsProvider.provideUserComponent() }
    private val items = MutableLiveData<List<ParkingRVItemModel>>()
    private val events = SingleEventLiveData<NavEvent>()
    /**
     * Committed duration chosen in the picker. ZERO means nothing picked, and startMeter refuses
     * ZERO unless a daily ticket is selected.
     */
    private var duration: Duration = Duration.ZERO
    /**
     * Passed to the daily ticket item. It is cleared when the estimate fails with code 2503 or
     * 2505.
     */
    private var showDefaultDuration = true
    /**
     * Enables the start button in the picker items. It is false while setLoadingState(false) marks
     * a request as running.
     */
    private var isIdle = true

    /**
     * Asks for a FORECAST estimate over a 14-day duration, but only for parkings without web
     * check-in. The start/end span of the response becomes meterDuration, the picker's upper
     * bound.
     */
    private fun checkMaxDuration() {
        Log.i("Checkin", "checkMaxDuration")
        val duration = Duration.ofDays(14)
        parking?.let {
            if (!it.isWebCheckin()) {
                estimateCost(
                    estimateType = EstimateType.FORECAST,
                    duration = duration
                )
            }
        }
    }

    /**
     * Used for web check-in. It opens the parking session only while the navigator is on the
     * check-in destination and both a vehicle and a parking are set; otherwise it does nothing.
     */
    private fun navigateToCheckIn() {
        val checkinRoute = R.id.parking_checkin_dest
        val currentRoute = navigator.getCurrentDestinationId()
        if (checkinRoute != currentRoute) {
            return
        }

        val vehicle = selectedVehicle ?: return
        val parking = parking ?: return
        navigator.openParkingSession(parking = parking, vehicle = vehicle)
    }

    /**
     * Looks up the first ongoing meter for the selected plate. A dialog offering to open that
     * session appears only when both that meter's parking and the current parking are Presto
     * providers; in every other case nothing is shown.
     */
    private fun showAlreadyParkedCheck() {
        val vehicle = selectedVehicle ?: return
        val meter =
            ongoingParkingManager.meters.value?.firstOrNull { it.parkedVehicleId?.plate == vehicle.plate } ?: return
        val parking = meter.parking ?: return

        if (parking.isPrestoProvider() && this.parking?.isPrestoProvider() == true) {
            dialogUtils.showAlertDialog(
                title = stringsProvider.getString(R.string.PrestoParkAlreadyRunningTitle),
                message = String.format(
                    stringsProvider.getString(R.string.PrestoParkAlreadyRunningMessage),
                    vehicle.plate
                ),
                positiveButton = stringsProvider.getString(R.string.AlertButtonYes),
                negativeButton = stringsProvider.getString(R.string.AlertButtonNo),
                positiveClick = { meter.parkingSessionId?.let(navigator::openParkingSessionDetails) }
            )
        }
    }

    /**
     * API error codes that handleMeterResponse turns into specific dialogs. Any other code goes to
     * handleApiError.
     */
    private companion object {
        const val CAR_ALREADY_IN_PARKING = 2501
        const val PARKING_NOT_POSSIBLE = 110
        const val LOCATION_TOO_FAR_FROM_AREA = 2750
    }

    /**
     * Builds a request that depends on the type, cancels the running job of the same kind and
     * collects the repository flow in a new job. FORECAST takes its start from the active meter or
     * the current time and sends no ticket or customer details. CHECKIN prefers the active meter's
     * own start and end. REFEED derives its end from the active meter's end and the duration
     * through formatEndTimeFrom, and falls back to formatEndTime(duration) when that end cannot be
     * parsed.
     */
    private fun estimateCost(
        estimateType: EstimateType,
        duration: Duration
    ) {
        Log.i("Checkin", "estimateCost: $estimateType")
        val parking = parking ?: return
        val userDetails = buildCustomerDetails()

        val request: EstimateCostRequest = when (estimateType) {
            EstimateType.FORECAST -> {
                val currentMeter = findActiveMeter()
                val startTimeStr = currentMeter?.getStartTimeText()

                val details = EstimateCostRequestBody(
                    parkingAreaId = parking.parkingAreaId,
                    startTime = startTimeStr ?: parkingTimeUtils.currentTime().orEmpty(),
                    endTime = parkingTimeUtils.formatEndTime(duration),
                    parkedVehicleId = selectedVehicle
                )

                EstimateCostRequest(
                    body = details,
                    customerReference = getCustomerReference().orEmpty()
                )
            }

            EstimateType.CHECKIN -> {
                val currentMeter = findActiveMeter()

                val details = EstimateCostRequestBody(
                    parkingAreaId = parking.parkingAreaId,
                    startTime = currentMeter?.getStartTimeText() ?: parkingTimeUtils.currentTime(),
                    endTime = currentMeter?.getEndTimeText() ?: parkingTimeUtils.formatEndTime(duration),
                    parkedVehicleId = selectedVehicle,
                    addDailyTicket = selectedTicketType?.value,
                    customerDetails = userDetails
                )

                EstimateCostRequest(
                    body = details,
                    customerReference = getCustomerReference().orEmpty()
                )
            }

            EstimateType.REFEED -> {
                val meterToCheckIn = findActiveMeter()
                val startTimeStr = meterToCheckIn?.getStartTimeText()

                val meterEnd = parkingTimeUtils.parseLocalDateTime(findActiveMeter()?.getEndTimeText())
                val finalEndTime = meterEnd?.let { parkingTimeUtils.formatEndTimeFrom(it, duration) }

                val details = EstimateCostRequestBody(
                    parkingAreaId = parking.parkingAreaId,
                    startTime = startTimeStr ?: parkingTimeUtils.currentTime(),
                    endTime = finalEndTime ?: parkingTimeUtils.formatEndTime(duration),
                    parkedVehicleId = selectedVehicle,
                    addDailyTicket = selectedTicketType?.value,
                    customerDetails = userDetails
                )

                EstimateCostRequest(
                    body = details,
                    customerReference = getCustomerReference().orEmpty()
                )
            }
        }

        // The safe call skips cancelling when no job of that kind was launched yet.
        when (estimateType) {
            EstimateType.FORECAST -> forecastJob
            else -> estimateJob
        }?.cancelIfActive()

        // Only price estimates mark isStarting and disable the start button. Forecasts run in the
        // background and only set isForecastPending.
        val newJob = viewModelScope.launch {
            if (estimateType == EstimateType.FORECAST) {
                isForecastPending = true
            } else {
                isStarting = true
                setLoadingState(false)
                events.postValue(DismissEvent)
            }

            repository.estimateCost(request)
                .collect { result ->
                    Log.i("Checkin", "estimateCost finished: $estimateType")
                    // The previous estimate is dropped on every price estimate result, so after an
                    // error the picker shows no stale price.
                    if (estimateType != EstimateType.FORECAST) estimate = null

                    // Error and other results give a null body, so the branches below update flags
                    // but build no EstimateModel.
                    val body = when (result) {
                        is ApiResult.Success -> result.value.body

                        is ApiResult.GenericError -> {
                            handleApiError(result.error)
                            // The selected daily ticket is rejected, fall back to a plain duration
                            when (result.error?.code) {
                                // For these two codes, the ticket selection is dropped and the
                                // default duration is hidden. setDailyTicketType(null) returns
                                // before estimating, so no new request is sent.
                                2503, 2505 -> {
                                    setDailyTicketType(null)
                                    showDefaultDuration = false
                                }
                            }
                            events.postValue(DismissEvent)
                            null
                        }

                        else -> {
                            events.postValue(DismissEvent)
                            null
                        }
                    }

                    when (estimateType) {
                        // The model takes the end time of the request itself, with paidUntil
                        // defaulting to an empty string. Unlike CHECKIN, REFEED leaves finalPrice
                        // unchanged.
                        EstimateType.REFEED -> {
                            isStarting = false
                            setLoadingState(true)
                            if (body != null) {
                                val model = EstimateModel(
                                    request.body.endTime,
                                    body.paidUntil ?: "",
                                    body.price?.formatted,
                                    body.startTime,
                                    body.fees?.formatted,
                                    body.getNoFeePrice()
                                )
                                events.postValue(EstimateEvent(model))
                                estimate = model
                            }
                        }

                        // Besides posting the estimate, CHECKIN keeps the price in finalPrice,
                        // which refeed items later use as a fallback cost.
                        EstimateType.CHECKIN -> {
                            isStarting = false
                            setLoadingState(true)
                            if (body != null) {
                                finalPrice = body.price
                                val model = EstimateModel(
                                    request.body.endTime,
                                    body.paidUntil ?: "",
                                    finalPrice?.formatted,
                                    body.startTime,
                                    body.fees?.formatted,
                                    body.getNoFeePrice()
                                )
                                events.postValue(EstimateEvent(model))
                                estimate = model
                            }
                        }

                        // isEstimating becomes true even on failure, which stops prepareContent
                        // from asking again. meterDuration is only updated when the response has a
                        // non-empty end time.
                        EstimateType.FORECAST -> {
                            isEstimating = true
                            isForecastPending = false
                            if (result is ApiResult.Success) {
                                val startTime = body?.startTime
                                val endTime = body?.endTime
                                if (!endTime.isNullOrEmpty()) {
                                    meterDuration = parkingTimeUtils.durationBetween(startTime, endTime)
                                    // While a price estimate is running, no DurationEvent is
                                    // posted, but meterDuration is still stored for the next item
                                    // build.
                                    if (!isStarting) {
                                        events.postValue(DurationEvent(meterDuration))
                                    }
                                }
                            }
                        }
                    }
                }
        }

        // The job is stored only after launch returns. A later call of the same kind cancels
        // exactly this job.
        when (estimateType) {
            EstimateType.FORECAST -> forecastJob = newJob
            else -> estimateJob = newJob
        }
    }

    /**
     * Requires a meter that has a parking and a non-null duration. It then runs a CHECKIN
     * estimate, in which the meter found by findActiveMeter supplies the start and end, so the
     * duration only matters when no meter matches.
     */
    private fun estimateCostIfPossible(meter: MeterModel?, duration: Duration?) {
        Log.i("Checkin", "estimateCostIfPossible")
        val parking = meter?.parking ?: return
        duration ?: return
        if (!parking.isWebCheckin()) {
            estimateCost(
                estimateType = EstimateType.CHECKIN,
                duration = duration
            )
        }
    }

    /**
     * Adds items in a fixed order: title, vehicles, optional promotion, optional daily ticket,
     * then exactly one action item, then the detail items. Web check-in gets a button, parkings
     * with acceptable durations get the fixed-price item, and all others get the duration picker.
     */
    private fun fillCheckInCaseItems(list: MutableList<ParkingRVItemModel>, parking: Parking, language: String) {
        Log.i("Checkin", "fillCheckInCaseItems")
        list.add(
            CheckInTitleRVItemModel(
                parking.getParkingTitle(language),
                parking.isOffstreet(),
                parking.offersDailyTicket
            )
        )

        // Every cached vehicle is offered, and the current selection is marked.
        val availableVehicles = vehicleManager.items.map(Vehicle.Companion::map)

        val vehiclesItemRVModel = CheckInVehiclesVItemModel(availableVehicles, selectedVehicle)
        list.add(vehiclesItemRVModel)

        // Only active promotions count, and a null amount counts as 0.0. With no active promotion,
        // no promo item is added.
        val greatestPromoAmount = promotionManager.readOnlyItems
            .filter { it.isActive() }
            .maxByOrNull { it.currentAmount ?: 0.0 }

        if (greatestPromoAmount != null) {
            val promoAmount = priceUtils.format(greatestPromoAmount.currentAmount)
            // The label and the formatted amount are joined into one string, with the amount
            // wrapped in a <b> tag.
            list.add(
                CheckInPromoRVItemModel(
                    "${stringsProvider.getString(R.string.ParkingPromoAvailableAmount)}: <b>$promoAmount</b>"
                )
            )
        }

        if (parking.offersDailyTicket) {
            val ticketItem = CheckInDailyRVItemModel(selectedTicketType, showDefaultDuration)
            list.add(ticketItem)
        }

        if (parking.isWebCheckin()) {
            val itemModel = CheckInButtonRVItemModel(
                vehicles = vehicleManager.items.size,
                paymentMeans = paymentMeansManager.items.size,
                loading = isStarting,
                isRefeed = checkMaxDuration
            )
            list.add(itemModel)
        } else {
            // A non-empty list of acceptable durations means fixed-price options replace the free
            // picker.
            if (parking.acceptableDurations.isNotEmpty()) {
                val itemModel = CheckInFixedPriceRVItemModel(
                    parking = parking,
                    vehicles = vehicleManager.items.size,
                    paymentMeans = paymentMeansManager.items.size,
                    isRefeed = checkMaxDuration
                )

                list.add(itemModel)
            } else {
                // The picker's maximum is the forecast span in minutes when known; otherwise it
                // comes from calculateMaxDuration.
                val itemModel = CheckInPickerRVItemModel(
                    maxDurationMin = meterDuration?.toMinutes() ?: calculateMaxDuration(parking),
                    vehicle = selectedVehicle,
                    paymentMeans = paymentMeansManager.items.size,
                    pickedDuration = duration,
                    estimateModel = estimate,
                    lastSelectedPicker = durationOptionOrDefault(),
                    isEstimateLoading = isStarting,
                    isStartButtonEnabled = isIdle
                )

                list.add(itemModel)
            }
        }

        addDetailItems(list, parking, language)
    }

    /**
     * Without an active meter for navigateToCheckIn, it falls back to the check-in layout.
     * Otherwise it selects the meter's vehicle and shows remaining time, end time and cost,
     * followed by a picker bounded by the forecast minus the time already used.
     */
    private fun fillRefeedItems(parking: Parking, list: MutableList<ParkingRVItemModel>, language: String) {
        Log.i("Checkin", "fillRefeedCastItems")
        val activeMeter = findActiveMeter() ?: return fillCheckInCaseItems(list, parking, language)
        // prepareContent has already set checkMaxDuration to true, so setSelectedVehicle returns
        // early here and shows no Presto dialog.
        setSelectedVehicle(activeMeter.parkedVehicleId)

        val remainingTime = parkingTimeUtils.formatSeconds(activeMeter.remainingSeconds, isLongFormat = true).orEmpty()
        val endText = activeMeter.getAdjustedEndTime(parkingTimeUtils)?.let(parkingTimeUtils::formatTime).orEmpty()
        val activeMeterTime = parkingTimeUtils.meterDuration(activeMeter)

        // A price estimate is requested only when neither the meter nor an earlier CHECKIN
        // estimate has a formatted price.
        if (activeMeter.finalPrice?.formatted.isNullOrEmpty() && finalPrice?.formatted.isNullOrEmpty())
            estimateCostIfPossible(activeMeter, activeMeterTime)

        list.add(
            CheckInTitleRVItemModel(
                parking.getParkingTitle(language),
                parking.isOffstreet(),
                parking.offersDailyTicket
            )
        )
        activeMeter.parkedVehicleId?.let { CheckInVehicleRVItemModel(it).let(list::add) }

        // A meter whose duration cannot be determined counts as zero minutes already used.
        val activeDuration = activeMeterTime?.toMinutes() ?: 0L

        // Remaining selectable time is the forecast maximum minus what is already running
        val adjustedDuration =
            meterDuration?.minusMinutes(activeDuration)?.toMinutes() ?: calculateMaxDuration(parking, activeMeterTime)

        list.add(
            CheckInActiveParkingRVItemModel(
                remainingTime = remainingTime,
                endTime = endText,
                cost = activeMeter.finalPrice?.formatted ?: finalPrice?.formatted
            )
        )

        // Negative values are clamped to zero. With a forecast of 120 minutes and 45 already used,
        // the maximum is 75; with 150 already used, it is 0.
        list.add(
            CheckInPickerRVItemModel(
                maxDurationMin = if (adjustedDuration > 0L) adjustedDuration else 0L,
                meterModel = activeMeter,
                vehicle = selectedVehicle,
                paymentMeans = paymentMeansManager.items.size,
                pickedDuration = duration,
                estimateModel = estimate,
                lastSelectedPicker = durationOptionOrDefault(),
                isEstimateLoading = isStarting,
                isStartButtonEnabled = isIdle
            )
        )

        addDetailItems(list, parking, language)
    }

    /**
     * Matches ongoing meters by session id. It returns null when no session id is set, when the
     * meters LiveData holds no value, or when nothing matches.
     */
    private fun findActiveMeter(): MeterModel? {
        return if (navigateToCheckIn.isNullOrEmpty()) null
        else ongoingParkingManager.meters.value
            ?.firstOrNull { e -> e.parkingSessionId == navigateToCheckIn }
    }

    /**
     * Returns null when there is no cached account or when first name, last name or email is
     * missing or empty. In that case the requests are sent without customer details.
     */
    private fun buildCustomerDetails(): CustomerDetails? =
        userComponent.value.getCachedAccountInfo()?.let { acc ->
            if (acc.firstName.isNullOrEmpty() || acc.lastName.isNullOrEmpty() || acc.email.isNullOrEmpty()) null
            else CustomerDetails(
                firstName = acc.firstName.orEmpty(),
                lastName = acc.lastName.orEmpty(),
                email = acc.email.orEmpty(),
                phone = acc.phone,
                tcsMembership = acc.personalReference,
                language = LocaleManager.getSelectedLanguage(activityContext),
                dateOfBirth = acc.birthDate
            )
        }

    /**
     * Returns Long.MAX_VALUE when the parking or its maximum is missing. In check-in mode it
     * returns the full maximum. In refeed mode it subtracts the given duration, or the active
     * meter's duration. For example, a 240-minute maximum with 90 minutes already used gives 150.
     * If neither duration is known, the full maximum is returned.
     */
    private fun calculateMaxDuration(
        parking: Parking?,
        duration: Duration? = null
    ): Long {
        val maxDuration = parking?.getMaxDuration()?.toDecimal()?.toMinutes() ?: Long.MAX_VALUE

        return if (!checkMaxDuration || maxDuration == Long.MAX_VALUE) maxDuration
        else maxDuration - (duration?.toMinutes()
            ?: findActiveMeter()?.let(parkingTimeUtils::meterDuration)?.toMinutes() ?: return maxDuration)
    }

    /**
     * On success, the meter is rebuilt from the response with the selected vehicle attached. A
     * refeed refreshes the existing meter and opens its session details, while a new start adds
     * the meter and opens the payment details. A success with a null body does nothing.
     */
    private fun handleMeterResponse(response: ApiResult<MeterResponse>) {
        when (response) {
            is ApiResult.Success -> response.value.body?.let { meterBody ->
                val meter =
                    MeterModel.fromApi(meterBody).copy(parkedVehicleId = selectedVehicle)

                when {
                    checkMaxDuration -> {
                        ongoingParkingManager.refreshMeter(meter)
                        meter.parkingSessionId?.let(navigator::openParkingSessionDetails)
                    }

                    else -> {
                        ongoingParkingManager.addMeter(meter)
                        navigator.openPaymentDetails(meter.parkingSessionId)
                    }
                }
            }

            is ApiResult.GenericError -> {
                // On error, the start button is enabled again, isStarting is cleared and BackEvent
                // is posted, before a dialog matching the code appears.
                setLoadingState(true)
                isStarting = false
                events.postValue(BackEvent)

                when (response.error?.code) {
                    CAR_ALREADY_IN_PARKING -> {
                        val formatString =
                            stringsProvider.getString(R.string.CarAlreadyInParking)
                        // A null plate is passed to String.format as is.
                        val plate = selectedVehicle?.plate
                        val message = String.format(
                            formatString,
                            plate
                        )

                        dialogUtils.showMessageDialog(
                            message = message,
                            positiveButton = stringsProvider.getString(R.string.OK)
                        )
                    }

                    PARKING_NOT_POSSIBLE -> {
                        dialogUtils.showMessageDialog(
                            title = stringsProvider.getString(R.string.ParkingNotPossibleDialogTitle),
                            message = stringsProvider.getString(R.string.error_parking_110),
                            positiveButton = stringsProvider.getString(R.string.OK)
                        )
                    }

                    LOCATION_TOO_FAR_FROM_AREA -> {
                        dialogUtils.showMessageDialog(
                            message = stringsProvider.getString(R.string.ParkingLocationTooFarFromArea),
                            positiveButton = stringsProvider.getString(R.string.OK)
                        )
                    }

                    else -> response.error?.let { handleApiError(it) }
                }
            }

            else -> {
                // Results that are neither success nor a generic error only reset the loading
                // state and show no dialog.
                setLoadingState(true)
                isStarting = false
            }
        }
    }

    /**
     * Reached from startMeter when no payment means are stored. The flag below chooses between the
     * payments list and onboarding.
     */
    private fun navigateToAccountPrompt() {
        // Reads the terms' acceptance that the terms screen stores (KEY_USER_TOS_ACCEPTED).
        if (userPreferenceManager.isNotificationsEnabled) {
            navigator.openPaymentsList()
        } else {
            navigator.openOnboarding()
        }
    }

    /**
     * Reached through onNoVehicles only when the vehicle cache is empty. It tracks the start and
     * then opens the parking search.
     */
    private fun trackAndOpenParkingList() {
        parkingAnalyticsTracker.trackCheckinStarted()
        navigator.openParkingSearch()
    }

    /**
     * Extends the meter found by findActiveMeter. Without a change token or a session id, it only
     * posts a message event. setValue is called from the coroutine in viewModelScope, which runs
     * on the main thread.
     */
    private suspend fun extendMeter(parking: Parking) {
        val meter = findActiveMeter()
        val changeToken = meter?.changeToken
        val parkingSessionId = meter?.parkingSessionId
        if (changeToken == null || parkingSessionId == null) {
            return events.setValue(
                MessageEvent(stringsProvider.getString(R.string.error_parking_3500))
            )
        }

        // Duration.toString gives ISO-8601 text: a 90-minute choice is sent as PT1H30M.
        val details = ExtendMeterRequestBody(
            committedDuration = this.duration.toString(),
            changeToken = changeToken,
            parkingSessionId = parkingSessionId
        )

        val requestBody = ExtendMeterRequest(body = details)

        setLoadingState(false)

        repository.extendMeter(parking.parkingAreaId, requestBody)
            .collect { meterResponse ->
                handleMeterResponse(meterResponse)

                // Analytics are tracked only after handleMeterResponse has handled a successful
                // result.
                if (meterResponse is ApiResult.Success) {
                    parkingAnalyticsTracker.trackEventWithParams(
                        parking.parkingAreaId,
                        parkingSessionId,
                        this.duration
                    )
                }
            }
    }

    /**
     * false marks a request as running (button disabled) and true marks idle. Every call also
     * posts DismissEvent.
     */
    private fun setLoadingState(value: Boolean) {
        isIdle = value
        events.postValue(DismissEvent)
    }

    /**
     * Sends the chosen duration as ISO-8601 text, with the last coordinate, the selected ticket
     * and the customer details when complete. Button and loading state are set before the request
     * is collected, and handleMeterResponse resets them on failure.
     */
    private suspend fun startMeterRequest(
        parking: Parking,
        vehicle: Vehicle,
        customerReference: String?
    ) {
        parkingAnalyticsTracker.trackParkingDetails(parking)
        val details = StartMeterRequestBody(
            parkingAreaId = parking.parkingAreaId,
            parkedVehicleId = vehicle,
            committedDuration = duration.toString(),
            customerReference = customerReference.orEmpty(),
            userLocation = coordinate,
            addDailyTicket = selectedTicketType?.value,
            customerDetails = buildCustomerDetails()
        )
        val requestBody = StartMeterRequest(body = details)

        setLoadingState(false)
        isStarting = true

        repository.startMeter(parking.parkingAreaId, requestBody)
            .collect { meterResponse ->
                handleMeterResponse(meterResponse)
            }
    }

    /**
     * Returns without any feedback if the meter lacks a parking area, a change token or a session
     * id. Otherwise it shows a cancelable loading dialog and sends the stop request. A stopped
     * meter is handed to ongoingParkingManager together with action, and the dialog is dismissed
     * 200 ms later.
     */
    private fun stopMeter(meter: MeterModel?, action: () -> Unit) {
        val areaId = meter?.parking?.parkingAreaId ?: return
        val changeToken = meter.changeToken ?: return
        val sessionId = meter.parkingSessionId ?: return

        dialogUtils.showCancelableLoading()

        viewModelScope.launch {
            val body = BaseMeterUpdateRequestBody(
                changeToken = changeToken,
                parkingSessionId = sessionId
            )
            val request = StopMeterRequest(body)

            repository.stopMeter(areaId, request)
                .collect { meterResponse ->
                    when (meterResponse) {
                        is ApiResult.Success -> {
                            val stoppedMeter = meterResponse.value.body?.let(MeterModel::fromApi)
                            // A success without a body still dismisses the progress dialog, so it
                            // does not stay open.
                            if (stoppedMeter == null) dialogUtils.dismissProgress()
                            stoppedMeter?.let { metersResult ->
                                ongoingParkingManager.stopMeter(metersResult, action)
                                delay(200)
                                dialogUtils.dismissProgress()
                            }
                        }

                        is ApiResult.GenericError -> {
                            dialogUtils.dismissProgress()
                            meterResponse.error?.let { handleApiError(it) }
                        }

                        else -> {
                            dialogUtils.dismissProgress()
                        }
                    }
                }
        }
    }

    /**
     * Pricing and opening hours are added only when their text is non-empty. The timing item
     * appears when either formatted duration is non-null, and additional info only when the
     * parking allows it and the text is non-empty. The options item is always added, and the
     * provider item only when the config key resolves to a string.
     */
    private fun addDetailItems(list: MutableList<ParkingRVItemModel>, parking: Parking, language: String) {
        val pricing = parking.getPricingText(language)
        if (pricing.isNotEmpty()) {
            val model = CheckInDetailsInfoModel(
                stringsProvider.getString(R.string.PaidParkingInfoLabel),
                SpannableStringBuilder(pricing)
            )
            list.add(model)
        }

        val openingHours = parking.getOpeningHoursText(language)
        if (openingHours.isNotEmpty()) {
            val model = CheckInDetailsInfoModel(
                stringsProvider.getString(R.string.ParkingOpeningHours),
                SpannableStringBuilder(openingHours)
            )
            list.add(model)
        }

        val minDurationStr = parkingTimeUtils.formatDurationString(parking.getMinDuration())
        val maxDurationStr = parkingTimeUtils.formatDurationString(parking.getMaxDuration())
        if (minDurationStr != null || maxDurationStr != null) {
            val model = CheckInParkingTimingModel(minDurationStr, maxDurationStr)
            list.add(model)
        }

        if (parking.showsAdditionalInfo()) {
            val additionalInfo = parking.buildAdditionalInfo(stringsProvider, language)
            if (additionalInfo.isNotEmpty()) {
                val model = CheckInDetailsInfoModel(
                    stringsProvider.getString(R.string.ParkingDetailsAdditionalInfo),
                    additionalInfo
                )
                list.add(model)
            }
        }
        val optionsRVItemModel = CheckInOptionsRVItemModel(parking)
        list.add(optionsRVItemModel)

        parking.config?.let { config ->
            stringsProvider.lookupString(config.lokaliseKey)?.let {
                CheckInProviderRVModel(it).let(list::add)
            }
        }
    }

    /**
     * Does nothing while at least one vehicle is cached.
     */
    fun onNoVehicles() {
        if (vehicleManager.items.isEmpty()) trackAndOpenParkingList()
    }

    /**
     * Must run before any estimate or start, since those read the parking, the mode and the
     * session id stored here. items is set synchronously with value, so this must be called on the
     * main thread.
     */
    fun prepareContent(context: Context, parking: Parking, checkMaxDuration: Boolean, navigateToCheckIn: String?) {
        Log.i("Checkin", "prepareContent")
        this.parking = parking
        this.checkMaxDuration = checkMaxDuration
        this.navigateToCheckIn = navigateToCheckIn
        val list = mutableListOf<ParkingRVItemModel>()
        val language = LocaleManager.getSelectedLanguage(context)

        when (checkMaxDuration) {
            true -> fillRefeedItems(parking, list, language)
            else -> fillCheckInCaseItems(list, parking, language)
        }

        items.value = list

        // Web check-in with a vehicle and a payment means starts right away. In startMeter, this
        // ends in the web check-in navigation.
        if (parking.isWebCheckin() && selectedVehicle != null && paymentMeansManager.items.isNotEmpty()) {
            startMeter(context)
        }

        // The forecast is requested once per view model: not while one is running, and not after
        // the first result.
        if (!isForecastPending && !parking.isWebCheckin() && !isEstimating) {
            this.checkMaxDuration()
        }
    }

    /**
     * Clearing the ticket only stores null. A non-null ticket estimates at once with the current
     * duration, which may still be ZERO.
     */
    fun setDailyTicketType(value: DailyTicketType?) {
        selectedTicketType = value
        value ?: return
        estimateCost(if (checkMaxDuration) EstimateType.REFEED else EstimateType.CHECKIN, duration)
    }

    fun setDuration(duration: Duration, durationOption: Int) {
        // Truncates to whole minutes: 90 minutes 30 seconds becomes 90 minutes.
        this.duration = Duration.ofMinutes(duration.toMinutes())
        this.durationOption = durationOption

        parking?.let {
            if (!it.isWebCheckin()) {
                estimateCost(
                    estimateType = if (checkMaxDuration) EstimateType.REFEED else EstimateType.CHECKIN,
                    duration = this.duration
                )
            }
        }
    }

    /**
     * A null vehicle selects the first cached vehicle. If the cache is empty, the selection stays
     * unchanged.
     */
    fun onVehicleSelected(vehicle: VehicleApi?) {
        when (vehicle) {
            null -> if (vehicleManager.items.isNotEmpty())
                setSelectedVehicle(Vehicle.map(vehicleManager.items.first()))

            else -> setSelectedVehicle(Vehicle.map(vehicle))
        }
    }

    /**
     * The Presto check runs only in check-in mode and only when the plate changes, so re-selecting
     * the same vehicle shows nothing. Clearing the selection reaches showAlreadyParkedCheck, which
     * returns because no vehicle is set.
     */
    fun setSelectedVehicle(vehicle: Vehicle?) {
        val previousPlate = selectedVehicle?.plate
        val newPlate = vehicle?.plate
        selectedVehicle = vehicle

        if (checkMaxDuration || previousPlate == newPlate)
            return

        showAlreadyParkedCheck()
    }

    /**
     * Passes a chain of gates in order: parking, vehicle, payment means, web check-in,
     * already-parked check, non-stoppable confirmation, stopping a Bratatix meter, duration or
     * ticket, customer reference, permission, network, location services. Only then does it launch
     * the extend or start request. Each dialog callback calls this method again with adjusted
     * flags.
     */
    fun startMeter(
        context: Context,
        showCheckInWithoutVehicle: Boolean = false,
        navigateToCheckIn: String? = null,
        isConfirmed: Boolean = false
    ) {
        Log.i("Checkin", "startMeter")
        val parking = parking ?: return
        val vehicle = selectedVehicle
        val customerReference = getCustomerReference()

        if (vehicle == null) {
            onNoVehicles()
            return
        }

        if (paymentMeansManager.items.isEmpty()) {
            navigateToAccountPrompt()
            return
        }

        if (parking.isWebCheckin()) {
            this.navigateToCheckIn()
            return
        }

        val meters = ongoingParkingManager.meters.value
        // A running meter for the same plate skips the non-stoppable confirmation below.
        val hasActiveMeter = meters?.any { it.parkedVehicleId?.plate == vehicle.plate } == true

        // In check-in mode, a running meter for this plate leads to a dialog. Its start action
        // calls again with showCheckInWithoutVehicle true, which skips this block but keeps
        // isConfirmed false, so the confirmation gate still applies.
        if (!checkMaxDuration && !showCheckInWithoutVehicle) {
            val activeMeters =
                ongoingParkingManager.meters.value?.filter { it.parkedVehicleId?.plate == vehicle.plate }
            if (!activeMeters.isNullOrEmpty()) {
                val meter = activeMeters.first()
                if (meter.parking?.isPrestoProvider() == true && parking.isPrestoProvider())
                    showAlreadyParkedCheck()
                else
                    parkingDialogUtils.showAlreadyParkedDialog(
                        scope = viewModelScope,
                        parkingData = meter,
                        onStartParking = { startMeter(context, showCheckInWithoutVehicle = true, isConfirmed = false) },
                        onDismiss = {}
                    )
                return
            }
        }

        // A parking that cannot be stopped later is only started after an explicit confirmation
        if (!hasActiveMeter && !parking.stoppable && !isConfirmed) {
            // Without an estimated cost, the message names only the parking title and the address.
            // Confirming calls again with isConfirmed true and the other arguments unchanged.
            val cost = estimate?.cost
            val address = parking.getFormattedAddress(LocaleManager.getSelectedLanguage(context), ", ")
            val message = if (cost.isNullOrEmpty()) {
                context.applicationContext.getString(R.string.ParkingNoPriceStartConfirmation, parking.getParkingTitle(LocaleManager.getSelectedLanguage(context)), address)
            } else {
                context.applicationContext.getString(R.string.ParkingStartConfirmation, cost, parking.getParkingTitle(LocaleManager.getSelectedLanguage(context)), address)
            }
            dialogUtils.showAlertDialog(
                message = message,
                positiveButton = stringsProvider.getString(R.string.E24StartParkingButton),
                negativeButton = stringsProvider.getString(R.string.Cancel),
                positiveClick = { startMeter(context, showCheckInWithoutVehicle, navigateToCheckIn, true) }
            )
            return
        }

        // A running meter for the same plate at a Bratatix parking is stopped first; the start is
        // retried from the stop callback with that meter's session id, so the filter excludes it
        // on the second pass and the retry does not loop.
        if (!checkMaxDuration && showCheckInWithoutVehicle) {
            val activeMeters = ongoingParkingManager.meters.value?.filter {
                it.parkedVehicleId?.plate == vehicle.plate && it.parkingSessionId != navigateToCheckIn
            }
            if (!activeMeters.isNullOrEmpty()) {
                val meter = activeMeters.first()
                // Only Bratatix meters are stopped here. For other providers, execution goes on
                // and a second meter is started for the same plate.
                if (meter.parking?.isBratatixProvider() == true) {
                    stopMeter(meter
                    ) { startMeter(context, showCheckInWithoutVehicle, meter.parkingSessionId, isConfirmed) }
                    return
                }
            }
        }

        // A selected daily ticket allows a start with zero duration.
        if (duration == Duration.ZERO && selectedTicketType == null) {
            events.value =
                MessageEvent(stringsProvider.getString(R.string.ChooseCarAndDurationForParking))
            return
        }

        // Without a stored customer reference, it returns without any event.
        customerReference ?: return
        // Permission is requested only in check-in mode, and a refeed goes on without it. A grant
        // starts location tracking but does not repeat this call, so the user has to start again.
        if (parking.requiresPreciseLocation() && !permissionManager.isLocationPermissionGranted(context)) {
            if (!checkMaxDuration) {
                // On API level 31 (S) and above, the fine-location request is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionManager.requestFineLocationPermission(
                        activity = activityContext,
                        permissionReason = stringsProvider.getString(R.string.ParkingLocationRequiredForCheckInMessage),
                        permissionGrantedListener = permissionListener
                    )
                } else {
                    permissionManager.requestLocationPermission(
                        activity = activityContext,
                        permissionReason = stringsProvider.getString(R.string.ParkingLocationRequiredForCheckInMessage),
                        permissionGrantedListener = permissionListener
                    )
                }
                return
            }
        }

        // When offline, it only dismisses and stops; no request is sent.
        if (!NetworkStateUtil(activityContext).isNetConnected()) {
            events.value = DismissEvent
            return
        }

        if (parking.requiresPreciseLocation() && !activityContext.isLocationEnabled()) {
            return dialogUtils.showMessageDialog(
                title = stringsProvider.getString(R.string.TrafficLocationDialogTitle),
                message = stringsProvider.getString(R.string.TrafficLocationDialogMessage)
            ) { navigator.openLocationSettings() }
        }

        // Before the first GPS fix, the default map center is sent as the user location.
        if (coordinate == null) {
            val center = DefaultMapCenter
            coordinate = Coordinate(center.center.latitude, center.center.longitude)
        }

        // A start still running is cancelled, so only the latest start or extend request calls
        // handleMeterResponse.
        startJob.cancelIfActive()

        startJob = viewModelScope.launch {
            if (checkMaxDuration) extendMeter(parking)
            else startMeterRequest(parking, vehicle, customerReference)
        }
    }

    /**
     * Tracks only while permission is granted. The permission listener calls this once permission
     * is given.
     */
    fun startLocationTracking() {
        if (permissionManager.isLocationPermissionGranted(activityContext)) {
            gpsComponent.value.startTrackingLocationUpdates(activityContext, locationListener)
        }
    }

    /**
     * A denial does nothing, and the start attempt that asked for permission has already returned.
     */
    private val permissionListener = object : TCSPermissionRequestListener {
        override fun onPermissionGranted() {
            startLocationTracking()
        }

        override fun onPermissionDenied() {}
    }

    /**
     * Null fixes are ignored and the last coordinate is kept.
     */
    private val locationListener: (Location?) -> Unit = {
        if (it != null) coordinate = Coordinate(it.latitude, it.longitude)
    }

    /**
     * Stops location tracking before the view model is cleared, so GPS updates no longer reach
     * this listener.
     */
    override fun onCleared() {
        stopLocationTracking()
        super.onCleared()
    }

    private fun stopLocationTracking() {
        gpsComponent.value.stopTrackingLocationUpdates(locationListener)
    }

    /**
     * The option picked in this session comes first; otherwise the stored preference is used.
     */
    private fun durationOptionOrDefault() = durationOption ?: userPreferenceManager.getParkingDuration()

    /**
     * Null when no login info is stored, which makes startMeter return early.
     */
    private fun getCustomerReference() = userPreferenceManager.getLoginInfo()?.customerReference

    fun getItems(): LiveData<List<ParkingRVItemModel>> = items

    fun getEvents(): LiveData<NavEvent> = events

    fun getSelectedVehicle(): Vehicle? = selectedVehicle

    fun getDialogUtils() = dialogUtils

    fun openCreditInput() {
        navigator.navigateTo(R.id.open_credit_input, Bundle().apply { putString("code", "") })
    }

    /**
     * CHECKIN prices a new meter, REFEED prices an extension of the active meter, and FORECAST
     * probes the maximum duration.
     */
    private enum class EstimateType {
        CHECKIN,
        REFEED,
        FORECAST
    }

    fun setTicketSelected(isSelected: Boolean) {
        isTicketSelected = isSelected
    }

    /**
     * Unlike setDuration, it only stores the option and does not request an estimate.
     */
    fun setDurationOption(newDurationOption: Int) {
        durationOption = newDurationOption
    }

    fun onCarViewClicked(view: View) {
        tutorialHelper.showDailyTicketTutorial(view)
    }

    /**
     * Delegates to the tutorial helper with both views and the action to run.
     */
    fun showCarDataTransition(carView: View, dataView: View, action: () -> Unit) {
        tutorialHelper.showCheckInTutorial(carView, dataView, action)
    }
}
