/*
 * Backs the details screen of one ongoing parking session. It keeps the meter whose session id
 * matches the bound session and turns it into list items (title, vehicle, details). It also works
 * out which receipt and access control actions are visible. From that meter it can open or
 * download a receipt, stop the session or navigate on, and for non-digital parkings without a
 * server price it fetches a cost estimate once. setParkingSession should run first; until then the
 * meters observer compares session ids against null.
 */
package ongoing

import android.text.SpannedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.isReservation
import ch.tcs.android.parking2020.data.network.request.BaseMeterUpdateRequestBody
import ch.tcs.android.parking2020.data.network.request.EstimateCostRequest
import ch.tcs.android.parking2020.data.network.request.EstimateCostRequestBody
import ch.tcs.android.parking2020.data.network.request.StopMeterRequest
import ch.tcs.android.parking2020.domain.ParkingReceiptDownloadManager
import ch.tcs.android.parking2020.domain.model.CheckInTitleRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInVehicleRVItemModel
import ch.tcs.android.parking2020.domain.model.OngoingDetailsRVItemModel
import ch.tcs.android.parking2020.domain.model.ParkingOngoingDetails
import ch.tcs.android.parking2020.domain.model.ParkingRVItemModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.context2.LanguageProvider
import logging.AppLog
import app.viewmodel3.OngoingParkingManager
import app.navigation.ParkingNavigator
import parking.canStopParking
import parking.getAdjustedEndTime
import parking.getEndTimeText
import parking.getParkingTitle
import parking.getProviderDisplayName
import parking.getRemainingCancellationTime
import parking.getSecondsSinceStart
import parking.getSecondsUntilEnd
import parking.getStartTimeText
import parking.isDigitalParking
import parking.isOffstreet
import parking.isParcandiProvider
import parking.isBratatixProvider
import parking.showsAccessControlButton
import parking.showsRecipeButton
import app.login.DigitalParkingRepository
import parking.repository.ParkingSpacesRepository
import resources.R
import result.ApiResult
import app.strings2.StringResources
import org.threeten.bp.Duration
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingTimeFormatter
import app.parking.map2.PriceFormatter2

class OngoingParkingDetailsViewModel(
    private val parkingTimeUtils: ParkingTimeFormatter,
    private val ongoingParkingManager: OngoingParkingManager,
    private val parkingSpacesRepository: ParkingSpacesRepository,
    private val navigator: ParkingNavigator,
    private val dialogUtils: DialogPresenter,
    private val stringsProvider: StringResources,
    private val appLanguageProvider: LanguageProvider,
    private val parkingAnalyticsTracker: ParkingAnalyticsTracker,
    private val parkingReceiptDownloadManager: ParkingReceiptDownloadManager,
    private val receiptUseCase: DigitalParkingRepository,
    private val userPreferenceManager: ParkingAppState,
    private val parkingPriceUtils: PriceFormatter2
) : ViewModel() {
    /**
     * Fed by the meters source registered in init and also set directly by updateMeterItems.
     */
    private val _parkingItems = MediatorLiveData<List<ParkingRVItemModel>>()
    val parkingItems: LiveData<List<ParkingRVItemModel>> get() = _parkingItems

    private val _viewState = MutableLiveData<OngoingParkingDetailsViewState>()
    val viewState: LiveData<OngoingParkingDetailsViewState> get() = _viewState

    /**
     * The meter currently shown, replaced on every updateMeterItems call; every click handler
     * reads its data from here.
     */
    private var meter: MeterModel? = null
    private var parkingSessionId: String? = null
    /**
     * Read fresh from the login info on each access; estimateCost sends an empty string when it is
     * null.
     */
    private val customerReference: String? get() = userPreferenceManager.loginInfo?.customerReference
    /**
     * Cached estimate text; once non-empty no further estimate is requested, and a failed estimate
     * resets it to null so a later meter update can retry.
     */
    private var priceText: SpannedString? = null
    /**
     * Set while an estimate request is in flight and cleared when its first result arrives, so
     * meter emissions meanwhile do not start another.
     */
    private var estimating = false

    companion object {}

    init {
        _parkingItems.apply {
            // On each emission only the meter of the bound session is used; when none matches,
            // nothing changes and the previous items stay on screen.
            addSource(ongoingParkingManager.meters) { mList ->
                mList?.firstOrNull { it.parkingSessionId == parkingSessionId }
                    ?.let { currentMeterModel ->
                        updateMeterItems(currentMeterModel)
                        requestEstimateIfNeeded(currentMeterModel)
                    }
            }
        }
    }

    /**
     * Rebuilds items and action state from the cached meter; with no meter the items are left
     * unchanged.
     */
    fun refresh() {
        updateMeterItems(meter)
    }

    fun recipeClicked(download: Boolean = false) = viewModelScope.launch {
        // Without a bound session nothing happens.
        val sessionId = parkingSessionId ?: return@launch

        // Bratatix meters open their receipt URL directly in a WebView
        val usesPortalReceipt = meter?.parking?.isBratatixProvider() ?: false
        if (usesPortalReceipt) {
            navigator.openWebView(meter?.receiptUrl.orEmpty())
            return@launch
        }

        // The loading dialog brackets the repository call; download picks the remote path,
        // otherwise the local path is used for the preview.
        dialogUtils.showLoading()
        val result = if (download) {
            receiptUseCase.getReceiptRemotePath(sessionId)
        } else {
            receiptUseCase.getReceiptLocalPath(sessionId)
        }
        dialogUtils.dismissProgress()
        showReceiptResult(result, download)
    }

    /**
     * Hands the receipt URL to the downloader or opens it in the receipt preview; shows an error otherwise.
     */
    private fun showReceiptResult(result: ApiResult<String?>, download: Boolean) {
        // A success with a null value passes an empty string on; an error message that is null or
        // empty falls back to the general receipt error text.
        when (result) {
            is ApiResult.Success -> {
                val receiptUrl = result.value.orEmpty()
                if (download) {
                    parkingReceiptDownloadManager.downloadReceipt(receiptUrl)
                } else {
                    navigator.openPdfPreview(receiptUrl)
                }
            }
            is ApiResult.GenericError ->
                _viewState.value = OngoingParkingDetailsViewState.Error(
                    result.error?.message?.ifEmpty { null } ?: stringsProvider.getString(R.string.ParkingReceiptGeneralError)
                )
            else ->
                _viewState.value = OngoingParkingDetailsViewState.Error(
                    stringsProvider.getString(R.string.ParkingReceiptGeneralError)
                )
        }
    }

    /**
     * Digital parking opens the ongoing details only when a vehicle id exists and never falls
     * through to the destination branch; any other parking opens its destination.
     */
    fun onPrimaryActionClicked(details: ParkingOngoingDetails) {
        val meterContext = meter?.parking ?: return
        if (meterContext.isDigitalParking()) {
            meter?.parkedVehicleId?.let { vehicle ->
                navigator.openOngoingParkingDetails(meterContext, vehicle, meter?.parkingSessionId)
            }
            return
        }

        meter?.parking?.let { parking ->
            navigator.openParkingDestination(parking, meter?.parkingSessionId)
        }
    }

    /**
     * Area, vehicle and session id are all required; if any is missing the click does nothing.
     */
    fun onStopParkingClicked() {
        val meterContext = meter?.parking ?: return
        val vehicle = meter?.parkedVehicleId ?: return
        val sessionId = meter?.parkingSessionId ?: return
        navigator.openOngoingParkingDetails(meterContext, vehicle, sessionId)
    }

    /**
     * Digital parking navigates instead of stopping; other parkings need area id, change token and
     * session id, otherwise nothing happens.
     */
    fun onStopClicked(details: ParkingOngoingDetails) {
        val meterContext = meter?.parking ?: return
        when {
            meterContext.isDigitalParking() -> meter?.parkedVehicleId
                ?.let { vehicle -> navigator.openOngoingParkingDetails(meterContext, vehicle, meter?.parkingSessionId) }
            else -> {
                val parkingId = meter?.parking?.parkingAreaId ?: return
                val changeToken = meter?.changeToken ?: return
                val sessionId = meter?.parkingSessionId ?: return
                stopMeter(parkingId, changeToken, sessionId)
            }
        }
    }

    fun onDetailsChanged(details: ParkingOngoingDetails) = onStopClicked(details)

    private fun stopMeter(parkingAreaId: String, changeToken: String, parkingSessionId: String) {
        // Tracked before the request, so the event is recorded whether or not the stop succeeds.
        parkingAnalyticsTracker.trackSessionEnded()
        dialogUtils.showLoading()
        viewModelScope.launch {
            val request = StopMeterRequest(
                BaseMeterUpdateRequestBody(changeToken, parkingSessionId = parkingSessionId)
            )
            // Every emitted result waits 200 ms, then dismisses the loading dialog; a success with
            // a null body dismisses it without navigating.
            parkingSpacesRepository.stopMeter(parkingAreaId, request).collect { result ->
                delay(200)
                dialogUtils.dismissProgress()
                when (result) {
                    is ApiResult.Success -> {
                        result.value.body?.let { body ->
                            val m = MeterModel.fromApi(body)
                            // The manager is updated with the stopped meter before the session
                            // details screen opens.
                            ongoingParkingManager.stopMeter(m)
                            navigator.openParkingSessionDetails(parkingSessionId)
                        }
                    }
                    is ApiResult.GenericError -> showErrorMessage(
                        result
                    )
                    else -> _viewState.value = OngoingParkingDetailsViewState.Error(
                        stringsProvider.getString(R.string.NoInternetConnectionMessage)
                    )
                }
            }
        }
    }

    /**
     * Computes which receipt and access control actions the screen shows for the given meter.
     */
    private fun updateActionState(m: MeterModel?) {
        val parking = m?.parking
        // Digital parking treats the session as past once its adjusted end time has passed; other
        // parkings only when they are Bratatix with a receipt URL.
        val pastActions = if (parking != null && parking.isDigitalParking()) {
            // Past once the adjusted end time has been reached, or when no end time can be
            // derived.
            !m.isCancellable(parkingTimeUtils)
        } else {
            parking != null && parking.isBratatixProvider() && !m?.receiptUrl.isNullOrEmpty()
        }
        // Bratatix receipts are opened through the portal URL instead, so the digital receipt
        // action is hidden for them.
        val showDigitalReceipt = pastActions && parking != null &&
                parking.showsRecipeButton() && !parking.isBratatixProvider()

        // Integer division truncates, e.g. 1199 seconds gives 19 minutes; with no meter it is 0.
        val minutesSinceStart = m?.let { it.getSecondsSinceStart(parkingTimeUtils) / 60 } ?: 0

        AppLog.debug("Parked time (min) = $minutesSinceStart")

        // Parcandi parkings show the access control action only in the first 20 minutes (19 shown,
        // 20 hidden); other providers show it whenever showsAccessControlButton allows it. A null
        // parking gives false.
        val parkcardActions = parking != null && (parking.showsAccessControlButton() && (!parking.isParcandiProvider() || (minutesSinceStart < 20 )))
        _viewState.value = OngoingParkingDetailsViewState.ActionState(pastActions, showDigitalReceipt, parkcardActions)
    }

    /**
     * Binds the session id that the meters observer also filters on; with no matching meter the
     * action state is all false and the item list is left as it was.
     */
    fun setParkingSession(mList: List<MeterModel>?, parkingSessionId: String) {
        this.parkingSessionId = parkingSessionId
        mList?.firstOrNull { it.parkingSessionId == parkingSessionId }
            .also { meter ->
                updateMeterItems(meter)
                requestEstimateIfNeeded(meter)
                updateActionState(meter)
            }
    }

    private fun updateMeterItems(m: MeterModel?) {
        meter = m
        val list = mutableListOf<ParkingRVItemModel>()
        m?.parking?.also { parking ->
            list += CheckInTitleRVItemModel(
                parking.getParkingTitle(language = appLanguageProvider.getLanguage()),
                isOffStreet = meter?.parking?.isOffstreet() ?: false,
                offersDailyTicket = parking.offersDailyTicket
            )
        }

        // A null meter is still stored above, but the list is not published.
        if (m == null) return

        m.parkedVehicleId
            ?.let { plate -> list += CheckInVehicleRVItemModel(plate) }

        val details = buildOngoingDetails(m)
        list += OngoingDetailsRVItemModel(details)

        // setValue, so this must run on the main thread.
        _parkingItems.value = list

        updateActionState(m)
    }

    private fun requestEstimateIfNeeded(m: MeterModel?) {
        if (m == null) return
        val parking = m.parking ?: return
        val start = m.getStartTimeText() ?: return
        val end = m.getEndTimeText() ?: return
        // Any non-empty formatted final price, running or not, counts as a server price and skips
        // the estimate.
        val hasServerPrice = !m.finalPrice?.formatted.isNullOrEmpty() || (m.running == false && !m.finalPrice?.formatted.isNullOrEmpty())
        if (hasServerPrice) return
        if (!priceText.isNullOrEmpty()) return
        if (estimating) return
        // Digital parkings are never estimated.
        if (!parking.isDigitalParking()) estimateCost(parking, start, end)
    }

    private fun estimateCost(parking: Parking, startTime: String, endTime: String) {
        val request = EstimateCostRequest(
            EstimateCostRequestBody(parking.parkingAreaId, startTime, endTime),
            customerReference.orEmpty()
        )

        viewModelScope.launch {
            estimating = true
            parkingSpacesRepository.estimateCost(request).collect { result ->
                estimating = false
                val success = result is ApiResult.Success
                // A failure clears priceText so that a later meter update requests again.
                priceText = if (result is ApiResult.Success) {
                    parkingPriceUtils.buildCostText(
                        result.value.body?.price,
                        result.value.body?.fees
                    )
                } else {
                    null
                }
                if (success) {
                    // Items are not rebuilt here; the new price appears the next time
                    // updateMeterItems runs, and Idle is posted only on success.
                    _viewState.postValue(OngoingParkingDetailsViewState.Idle)
                }
            }
        }
    }

    /**
     * True only while the current time is before the adjusted end time; a null meter or missing
     * end time gives false.
     */
    private fun MeterModel?.isCancellable(parkingTimeUtils: ParkingTimeFormatter) =
        this?.getAdjustedEndTime(parkingTimeUtils)?.run { System.currentTimeMillis() < time } ?: false

    private fun buildOngoingDetails(m: MeterModel): ParkingOngoingDetails {
        val end = m.getAdjustedEndTime(parkingTimeUtils, false)
        val endReadable = end?.let { parkingTimeUtils.formatTime(it) }
        val begin = parkingTimeUtils.parseDateTime(m.getStartTimeText())
        val beginReadable = begin?.let { parkingTimeUtils.formatTime(it) }
        // Duration only for stopped meters (running == false); a missing begin or end counts as 0
        // ms, and 10:00 to 11:30 gives 90 minutes for formatHoursMinutes.
        val duration = if (m.running == false) Duration.ofMillis((end?.time ?: 0) - (begin?.time ?: 0))
            ?.let { parkingTimeUtils.formatHoursMinutes(it) } else null
        // A server value of 0 falls back to the locally computed seconds; cancellation time
        // follows the same rule.
        val remaining = if (m.remainingSeconds != 0) m.remainingSeconds else m.getSecondsUntilEnd(parkingTimeUtils)
        val remainingRpt = if (m.remainingCancellationTime != 0) m.remainingCancellationTime else m.getRemainingCancellationTime(parkingTimeUtils)
        val countdown = parkingTimeUtils.formatSeconds(remaining)
        val ed = parkingTimeUtils.formatDate(end)
        val bd = parkingTimeUtils.formatDate(begin)
        val providerName = m.parking?.getProviderDisplayName(StringResources.getInstance())
        // The estimate is preferred when non-empty, otherwise the meter's own description is used.
        val cost = priceText?.takeIf { it.isNotEmpty() } ?: parkingPriceUtils.describeMeter(m)
        // Extendable only when running is true and the parking is extendable; null in either gives
        // false.
        val extendable = m.running == true && m.parking?.extendable == true
        // The reservation flag reads the meter field, which updateMeterItems has already set to m
        // before calling this.
        return ParkingOngoingDetails(beginReadable,
            bd.lowercase(),
            duration,
            endReadable,
            countdown,
            providerName,
            remaining,
            m.canStopParking(parkingTimeUtils),
            extendable,
            cost,
            ed.lowercase(),
            remainingRpt,
            meter?.isReservation() ?: false
        )
    }

    /**
     * A generic error without a message leaves the view state unchanged.
     */
    private fun showErrorMessage(result: ApiResult.GenericError) {
        result.error?.message?.let { message ->
            _viewState.value = OngoingParkingDetailsViewState.Error(message)
        }
    }
}
