/*
 * Builds and shows the "already parked" dialog for a meter. showAlreadyParkedDialog launches a
 * coroutine in the caller's scope and first resolves an address, falling back to the geocoder when
 * the formatted address is empty. It then composes a bold-tagged message that differs for
 * offstreet and onstreet parkings and for the day the time falls on. It adds a vehicle spinner
 * from buildVehiclePicker only when the vehicle cache holds more than one item, and hands
 * everything to the dialog presenter.
 */
package app.parking.map2

import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import app.parking.ParkingAddressResolver
import app.parking3.VehicleApiCache
import app.resources7.StringResources2
import app.strings2.StringHelper
import app.strings2.StringResources
import app.ui.binding5.LayoutCarSelectBinding
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import parking.getAdjustedEndTime
import parking.getFormattedAddress
import parking.getStartTimeText
import parking.isOffstreet
import parking.toGeocodeRequest
import parking.checkin.VehicleArrayAdapter
import java.util.Locale

/**
 * Utility class for building and displaying parking-related dialogs.
 * Handles the "Already Parked" dialog with vehicle selection logic.
 */
class ParkingDialogUtils(
    private val dialogUtils: DialogPresenter,
    private val stringsProvider: StringResources,
    private val parkingTimeUtils: ParkingTimeFormatter,
    private val mapperUtils: ParkingMapperUtils,
    private val geoCoder: ParkingAddressResolver,
    private val vehicleManager: VehicleApiCache,
) {

    /**
     * Inflates the car-select layout and fills its spinner from the cached vehicles, preselecting
     * initialVehicle when it is found and forwarding each selection to onVehicleSelected.
     */
    private fun buildVehiclePicker(
        initialVehicle: Vehicle?,
        onVehicleSelected: ((Vehicle) -> Unit)?,
    ): View {

        val carsSelectView = LayoutCarSelectBinding.inflate(
            LayoutInflater.from(dialogUtils.getActivity()),
        )
        val vehiclesApi = vehicleManager.items
        // The mapped list is created once and captured by the listener, so a spinner position
        // always indexes the same list the adapter displays.
        val vehicles = vehiclesApi.map { Vehicle.map(it) }
        carsSelectView.pickerLayout.spinner.run {
            adapter = VehicleArrayAdapter(context, vehicles)
            initialVehicle?.let {
                // The lookup uses indexOf, so it depends on how Vehicle defines equality; a
                // vehicle that is not in the list returns -1.
                val index = vehicles.indexOf(it)
                // With -1 the spinner keeps its default selection instead of throwing on an
                // invalid index.
                if (index != -1) {
                    setSelection(index)
                }
            }
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                    onVehicleSelected?.invoke(vehicles[pos])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
        return carsSelectView.root
    }

    /**
     * Shows the "already parked" dialog for the given meter, offering to start parking.
     * If more than one vehicle is available, the dialog contains a vehicle picker.
     */
    fun showAlreadyParkedDialog(
        scope: CoroutineScope,
        parkingData: MeterModel,
        onStartParking: (() -> Unit)?,
        onDismiss: (() -> Unit)? = null,
        onVehicleSelected: ((Vehicle) -> Unit)? = null,
    ) {
        // Without a parking nothing is launched and no dialog appears, and neither callback is
        // invoked.
        val parking = parkingData.parking ?: return
        scope.launch {
            val dlgMessage: String
            // The geocoder fallback is a suspending lookup, which is why the whole message is
            // built inside the launched coroutine.
            var address = parking.getFormattedAddress("", ", ")
            if (address.isNullOrEmpty()) {
                address = geoCoder.getAddressFromRequest(
                    parkingLocation = parking.toGeocodeRequest(mapperUtils),
                )
            }
            val bookAction = StringHelper.getString(StringResources2.E24StartParkingButton)
            val dismissAction = StringHelper.getString(StringResources2.Cancel)

            // Compose dlgMessage
            if (parkingData.parking.isOffstreet()) {
                // Offstreet: message with plate, address and start time
                val offsStartTimeStr = parkingData.getStartTimeText()
                val date = parkingTimeUtils.parseIsoDate(offsStartTimeStr)
                // The result is empty for an unparseable start time, only the time for today, the
                // localized "yesterday" label plus the time for yesterday, and the full date and
                // time otherwise.
                val formattedDateTime = when {
                    date == null -> ""
                    parkingTimeUtils.isToday(date) -> parkingTimeUtils.formatTime(date) ?: ""
                    parkingTimeUtils.isYesterday(date) -> "${
                        stringsProvider.getString2(StringResources2.Yesterday)
                    }, ${parkingTimeUtils.formatTime(date)}"

                    else -> parkingTimeUtils.formatDateTime(date)
                }

                // The template receives plate, address and time, each wrapped in bold tags, with
                // empty text when a value is missing; the double line break is appended to the
                // last argument.
                dlgMessage = String.format(
                    stringsProvider.getString2(StringResources2.OffStreetAlreadyParkedMessageX),
                    "<b>${parkingData.parkedVehicleId?.plate ?: ""}</b>",
                    "<b>${address ?: ""}</b>",
                    "<b>${formattedDateTime.lowercase()}</b>" + "<br/><br/>",
                )
            } else {
                // Onstreet: message with plate, address and end time
                val date = parkingData.getAdjustedEndTime(parkingTimeUtils)
                // When the adjusted end time is null, the time text falls back to an empty string.
                val formattedTime = date?.let { parkingTimeUtils.formatTime(it) } ?: ""
                // An end time today uses the shorter template with the time only; any other day
                // also needs a day label.
                if (parkingTimeUtils.isToday(date)) {
                    dlgMessage = String.format(
                        stringsProvider.getString2(StringResources2.E24AlreadyParkedMessage),
                        "<b>${parkingData.parkedVehicleId?.plate ?: ""}</b>",
                        "<b>${address ?: ""}</b>",
                        "<b>${formattedTime.lowercase()}</b>" + "<br/><br/>",
                    )

                } else {
                    // The day label is the localized "tomorrow" text when the end is tomorrow,
                    // otherwise the formatted date.
                    val dateFormattedStr =
                        if (parkingTimeUtils.isTomorrow(date)) stringsProvider.getString2(StringResources2.Tomorrow) else parkingTimeUtils.formatDate(
                            date,
                        )
                    dlgMessage = String.format(
                        stringsProvider.getString2(StringResources2.E24AlreadyParkedDaysMessage),
                        "<b>${parkingData.parkedVehicleId?.plate ?: ""}</b>",
                        "<b>${address ?: ""}</b>",
                        "<b>${dateFormattedStr.lowercase(Locale.ROOT)}</b>",
                        "<b>${formattedTime.lowercase(Locale.ROOT)}</b>" + "<br/><br/>",
                    )
                }
            }
            // If the template puts a period right after the last argument, the breaks would come
            // before it, so "<b>14:30</b><br/><br/>." becomes "<b>14:30</b>.<br/><br/>" to keep
            // the period on the text line.
            val dlgMessageReplace =
                dlgMessage.replace("<br/><br/>.", ".<br/><br/>")

            // With zero or one cached vehicle, view stays null, so the dialog has no picker.
            val carsView = if (vehicleManager.items.size > 1) {
                buildVehiclePicker(parkingData.parkedVehicleId, onVehicleSelected)
            } else null

            // The buttons map straight to onStartParking and onDismiss; either may be null,
            // including onDismiss by default.
            dialogUtils.showFragmentDialog(
                title = stringsProvider.getString2(StringResources2.E24AlreadyParkedTitle),
                message = dlgMessageReplace,
                view = carsView,
                positiveButton = bookAction,
                negativeButton = dismissAction,
                positiveClick = onStartParking,
                negativeClick = onDismiss,
            )
        }
    }
}
