/*
 * Backs the end-parking screen. prepareContent takes a meter model and, in a coroutine on the view
 * model scope, formats its title, address, vehicle, times, duration and price. It publishes these,
 * with button visibility flags, through LiveData. The meter model and session id it stores are
 * later read by the click handlers and by requestReceipt, so these do nothing until prepareContent
 * has run with a meter model that has a parking. Receipt requests fetch a path from the repository
 * and hand it to the download manager or the PDF preview. Failures go to the inherited API error
 * handling or to a dialog.
 */
package app.parking2

import android.text.SpannedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.domain.ParkingReceiptDownloadManager
import ch.tcs.android.parking2020.misc.enums.Status
import app.login.DigitalParkingRepository
import app.navigation.ParkingNavigator
import app.parking.ParkingAddressResolver
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingErrorHandler
import app.parking.map2.ParkingTimeFormatter
import app.parking.map2.PriceFormatter2
import app.resources7.StringResources2
import app.strings2.StringResources
import app.util3.describe
import kotlinx.coroutines.launch
import parking.fragment.ApiErrorViewModel
import parking.getFormattedAddress
import parking.getAdjustedEndTime
import parking.getEndTimeText
import parking.getParkingTitle
import parking.getStartTimeText
import parking.isDigitalParking
import parking.isParcandiProvider
import parking.isBratatixProvider
import parking.showsAccessControlButton
import parking.showsRecipeButton
import result.ApiResult
import org.threeten.bp.Duration

class EndParkingViewModel(
        private val parkingTimeUtils: ParkingTimeFormatter,
        private val dialogUtils: DialogPresenter,
        private val parkingModuleNavigator: ParkingNavigator,
        private val asyncGeocoder: ParkingAddressResolver,
        private val navigator: ParkingNavigator,
        private val stringsProvider: StringResources,
        private val parkingReceiptDownloadManager: ParkingReceiptDownloadManager,
        private val receiptUseCase: DigitalParkingRepository,
        private val parkingPriceUtils: PriceFormatter2,
        apiErrorHandler: ParkingErrorHandler
) : ApiErrorViewModel(apiErrorHandler) {

    /**
     * Set only after prepareContent finds a parking; requestReceipt returns without effect while
     * it is null.
     */
    private var parkingSessionId: String? = null

    /**
     * Stored even when its parking is null, so onParkingDetailsClicked can read it but then stops
     * at the missing parking.
     */
    private var meterModel: MeterModel? = null

    private val mutableViewData = MutableLiveData<EndParkingViewData>()
    val viewData: LiveData<EndParkingViewData> = mutableViewData

    private val mutableStatus = MutableLiveData(Status.LOADED)
    private val status: LiveData<Status> = mutableStatus

    private val mutableShowDownloadButton = MutableLiveData(false)
    val showDownloadButton: LiveData<Boolean> = mutableShowDownloadButton

    private val mutableShowExtendButton = MutableLiveData(false)
    val showExtendButton: LiveData<Boolean> = mutableShowExtendButton

    private val mutableShowRecipeButton = MutableLiveData(false)
    val showRecipeButton: LiveData<Boolean> = mutableShowRecipeButton

    /**
     * A null meter model or parking sets ERROR and returns before any coroutine starts. Otherwise
     * status goes to LOADING, then back to LOADED only after the view data has been posted.
     */
    fun prepareContent(meterModel: MeterModel?, lang: String) {
        if (meterModel == null) {
            mutableStatus.value = Status.ERROR
            return
        }
        this.meterModel = meterModel

        val parking = meterModel.parking
        if (parking == null) {
            mutableStatus.value = Status.ERROR
            return
        }
        parkingSessionId = meterModel.parkingSessionId

        mutableStatus.value = Status.LOADING

        viewModelScope.launch {
            if (!parking.isDigitalParking()) {
                //loads address from geo coder
                if (parking.getFormattedAddress(lang).isNullOrEmpty()) {
                    // Geocoding runs only for non-digital parkings that have no formatted address,
                    // and it runs before the title and address are read below.
                    parking.geocodedAddress = asyncGeocoder.getAddress(parking)
                }
            }

            val parkingTitle = parking.getParkingTitle(lang)

            val parkingAddress = parking.getFormattedAddress(lang) ?: ""


            // A missing vehicle id gives an empty name rather than a placeholder.
            val vehicleName = meterModel.parkedVehicleId?.describe() ?: ""

            val beginDate = meterModel.getStartTimeText()
            val endDate = meterModel.getEndTimeText()

            val checkInDate: String = parkingTimeUtils.formatDateTimeString(beginDate) ?: ""
            val checkOutDate: String = parkingTimeUtils.formatDateTimeString(endDate) ?: ""

            val startDate = parkingTimeUtils.parseDateTime(beginDate)
            val endDateParsed = parkingTimeUtils.parseDateTime(endDate)

            // A time that fails to parse counts as 0 ms. For example, a start of 10:00 and an end
            // of 11:30 give 5,400,000 ms, which is then formatted as the duration text.
            val duration = Duration.ofMillis((endDateParsed?.time ?: 0L) - (startDate?.time ?: 0L))?.let {
                parkingTimeUtils.formatDuration(it)
            } ?: ""


            var price = SpannedString("")
            // Digital parkings keep the empty price; only the others are described from the meter.
            if (!parking.isDigitalParking()) {
                price = parkingPriceUtils.describeMeter(meterModel)
            }

            val eopvd = EndParkingViewData(
                    parkingTitle,
                    parkingAddress,
                    vehicleName,
                    checkInDate,
                    checkOutDate,
                    duration,
                    price,
                    parking.isParcandiProvider()
            )

            // Values are posted with postValue because this runs inside the coroutine; observers
            // see the view data before the LOADED status.
            mutableViewData.postValue(eopvd)

            mutableStatus.postValue(Status.LOADED)

            val meterEnd = meterModel.getAdjustedEndTime(parkingTimeUtils)

            // true while the parking end time still lies in the future
            val timeIsOverNow =
                    if (meterEnd == null) false else System.currentTimeMillis() < meterEnd.time

            // If meterEnd is null the flag is false, so the button depends only on
            // showsRecipeButton. Otherwise it appears once the current time reaches the adjusted
            // end time.
            mutableShowDownloadButton.postValue(parking.showsRecipeButton() && !timeIsOverNow)
            // Extend uses the download condition and additionally excludes Bratatix providers.
            mutableShowExtendButton.postValue(
                    parking.showsRecipeButton() && !timeIsOverNow && !parking.isBratatixProvider())
            // This flag follows the access-control check, not the receipt check used by the two
            // flags above.
            mutableShowRecipeButton.postValue(parking.showsAccessControlButton())
        }
    }

    fun onHistoryClicked() {
        // Goes through parkingModuleNavigator, while the other handlers use navigator.
        parkingModuleNavigator.openAbout()
    }

    fun onParkingDetailsClicked() {
        val parking = meterModel?.parking ?: return
        val parkedVehicleId = meterModel?.parkedVehicleId ?: return
        // If any of the three values is missing the click does nothing. The session id is read
        // from the meter model, not from the stored field.
        val parkingSessionId = meterModel?.parkingSessionId ?: return

        navigator.openOngoingParkingDetails(parking, parkedVehicleId, parkingSessionId)
    }

    // Fetches the receipt and either downloads it or opens it in the preview
    fun requestReceipt(download: Boolean = false) = viewModelScope.launch {
        val parkingSessionId = parkingSessionId ?: return@launch

        val result = if (download) {
            // The remote path feeds the download manager and the local path feeds the PDF preview,
            // so the flag picks both the source and the target.
            receiptUseCase.getReceiptRemotePath(parkingSessionId)
        } else {
            receiptUseCase.getReceiptLocalPath(parkingSessionId)
        }

        if (result is ApiResult.Success) {
            val url = result.value

            // A null success value is passed on as an empty string.
            if (download) {
                parkingReceiptDownloadManager.downloadReceipt(url ?: "")
            } else {
                navigator.openPdfPreview(url ?: "")
            }
        } else if (result is ApiResult.GenericError) {
            handleApiError(result.error)
        } else {
            // Any result that is neither Success nor GenericError ends in a generic receipt error
            // dialog.
            val message = stringsProvider.getString2(StringResources2.ParkingReceiptGeneralError)

            dialogUtils.showFragmentDialog(message = message)
        }
    }
}
