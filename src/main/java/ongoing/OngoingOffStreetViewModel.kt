/*
 * Builds and holds the screen state for a running off-street parking session from a meter model.
 * setMeterModel resolves the parking, its start time and its address, publishes a UIState, and
 * then starts a ticker that rewrites only the elapsed-time title. Both the ticker and the
 * content-building work run in viewModelScope, so they stop when the ViewModel is cleared.
 * updateComment saves a note under the current model's session id, so setMeterModel must first
 * have been called with a model.
 */
package ongoing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context2.LanguageProvider
import app.parking.ParkingAddressResolver
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingMapperUtils
import app.parking.map2.ParkingTimeFormatter
import app.parking3.VehicleApiCache
import app.resources7.StringResources2
import app.strings2.StringHelper
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.ui.details.ongoing.OngoingOffStreetFragment.UIState
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import parking.getFormattedAddress
import parking.getParkingTitle
import parking.getStartTimeText

internal class OngoingOffStreetViewModel(
  private val userPreferenceManager: ParkingAppState,
  private val appLanguageProvider: LanguageProvider,
  private val parkingTimeUtils: ParkingTimeFormatter,
  private val geocoder: ParkingAddressResolver,
  private val vehicleManager: VehicleApiCache,
  private val parkingMapperUtils: ParkingMapperUtils,
) : ViewModel() {

  private val mutableContent = MutableLiveData<UIState>()
  val content: LiveData<UIState> = mutableContent

  /**
   * Kept so that updateComment can find the session id later.
   */
  private var meterModel: MeterModel? = null
  /**
   * Picks the title by vehicle count: with exactly one vehicle, the title names its plate and uses
   * the long duration format; otherwise it shows only the elapsed time in the short format.
   */
  private fun buildTitle(startDate: Date?): String {
    val onlyOneVehicle = vehicleManager.items.size == 1
    return if (onlyOneVehicle) {
      val vehicle = vehicleManager.items.first()
      val numberPlate = "${vehicle.numberPlateCountry ?: ""} ${vehicle.numberPlate ?: ""}"
      // Elapsed time is now minus start, made positive by abs, so a start 90 s ago gives 90 s; a
      // null start counts from the epoch.
      val timePassed = Duration.ofMillis(Date().time - (startDate?.time ?: 0L)).abs()
      return String.format(
        StringHelper.getString(StringResources2.RunningParcandiParkingTitle),
        numberPlate,
        parkingTimeUtils.formatDuration(timePassed, isLongFormat = true),
      )
    } else {
      val timePassed = Duration.ofMillis(Date().time - (startDate?.time ?: 0L)).abs()
      return String.format(
        StringHelper.getString(StringResources2.RunningOpenSwissParkingTitle),
        parkingTimeUtils.formatDuration(timePassed),
      )
    }
  }

  private var refreshJob: Job? = null
  private fun setupRefreshForParkTime(startDate: Date?) {
    // Cancelling first keeps only one ticker running when setMeterModel is called again.
    refreshJob?.cancel()
    // Each tick is mapped to the current instant, and repeats within the same epoch second are
    // dropped, so the title updates at most once per wall-clock second.
    refreshJob =
      tickerFlow(period = Duration.ofSeconds(1))
        .map { Instant.now() }
        .distinctUntilChanged { now, instant -> now.epochSecond == instant.epochSecond }
        .onEach { updateContent(startDate) }
        .launchIn(viewModelScope)
  }

  private fun updateContent(startDate: Date?) {
    val oldContent = mutableContent.value
    // Only timeLabel is replaced; if no state has been published yet, the value stays null.
    mutableContent.value = oldContent?.copy(timeLabel = buildTitle(startDate))
  }

  fun setMeterModel(model: MeterModel?) {
    meterModel = model
    // A null model only clears the stored reference; existing content and any running ticker stay
    // as they are.
    if (model != null) {
      viewModelScope.launch {
        val parking = model.parking?.let { it -> parkingMapperUtils.buildParkingsFromGeometry(it).firstOrNull() }
        val startDate = parkingTimeUtils.parseIsoDate(model.getStartTimeText())

        var address = parking?.getFormattedAddress(appLanguageProvider.getLanguage())
        // The geocoder is the fallback whenever no formatted address is available, including when
        // no parking could be built.
        if (address.isNullOrBlank()) {
          address = geocoder.getAddress(parking)
        }

        val uiState = UIState(
          isRunning = model.running ?: false,
          parkingTitle = parking?.getParkingTitle(appLanguageProvider.getLanguage()),
          parkingAddress = address,
          timeLabel = buildTitle(startDate),
          comment = userPreferenceManager.getParkingSessionReceipt(model.parkingSessionId ?: "")
        )

        mutableContent.value = uiState
        // The ticker starts only after a state has been set, so updateContent has a state to copy.
        setupRefreshForParkTime(startDate)
      }
    }
  }

  /**
   * Does nothing when there is no stored model or it has no session id.
   */
  fun updateComment(comment: String) {
    meterModel?.parkingSessionId
      ?.let { id -> userPreferenceManager.saveSession(id, comment) }
  }

  // Emits once after the initial delay and then once per period, forever.
  private fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO) = flow {
    // The loop stops only when the collecting job is cancelled.
    delay(initialDelay.toMillis())
    while (true) {
      emit(Unit)
      delay(period.toMillis())
    }
  }
}
