/*
 * Shows one MeterModel as a small status widget. Setting meter redraws it, and the dropdown button
 * switches costVisible between time left and price so far. The formatter and vehicle cache are
 * injected in init, before a meter can be set, because render needs both. setParkingClickListener
 * makes the status row report the current meter, and enableClickMode turns off the toggle for
 * hosts that use the tap instead.
 */
package ch.tcs.android.parking2020.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.aggregate.ParkingMainComponent
import app.parking.map2.ParkingTimeFormatter
import app.parking3.VehicleApiCache
import app.ui.binding5.ActiveParkingMapWidgetBinding
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.data.domain.MeterModel
import javax.inject.Inject
import parking.getMinutesUntilEnd
import parking.getParkingTitle

/**
 * One running parking session over the map: the parking, the car and the time left; the arrow
 * switches to the price so far, and a tap opens the session.
 */
class ParkingStatusMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @Inject
    lateinit var timeFormatter: ParkingTimeFormatter

    @Inject
    lateinit var vehicleApiCache: VehicleApiCache

    /**
     * Inflated and attached to this view at construction, so the views exist before init sets its
     * listener.
     */
    val binding: ActiveParkingMapWidgetBinding =
        ActiveParkingMapWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    private var costVisible = false
    private var clickListener: ((MeterModel) -> Unit)? = null

    /**
     * A null meter leaves the old text in place, because render returns early.
     */
    var meter: MeterModel? = null
        set(value) {
            field = value
            render()
        }

    init {
        // over the parking map from its screen's component, on the dashboard's card from the module's
        val injector = (context as? ParkingMainActivity)?.parkingComponent?.viewInjector(ParkingMainComponent())
            ?: ParkingModule.getInstance().parkingModuleComponent.viewInjector(ParkingMainComponent())
        injector.injectParkingStatusMapView(this)
        binding.dropdownButton.setOnClickListener {
            costVisible = !costVisible
            render()
        }
    }

    fun isCostVisible() = costVisible

    fun showCost() {
        costVisible = true
        render()
    }

    fun enableClickMode() {
        binding.dropdownButton.isEnabled = false
    }

    fun setParkingClickListener(listener: (MeterModel) -> Unit) {
        clickListener = listener
        // Reads meter at tap time, so a later meter is the one reported; a tap with no meter does
        // nothing.
        binding.statusLayout.setOnClickListener { meter?.let(listener) }
    }

    private fun render() {
        val meter = meter ?: return
        val plate = meter.parkedVehicleId?.plate
        // The cached vehicle with the same plate gives its name, otherwise the plate itself is
        // used; it is null when the session has no plate.
        val car = vehicleApiCache.items.firstOrNull { it.numberPlate == plate }?.name ?: plate
        val title = meter.parking?.getParkingTitle(resources.configuration.locales[0].language).orEmpty()
        // For example, title "Bahnhof" and car "Golf" give "Bahnhof, Golf"; with no car only the
        // title shows.
        binding.runningParkingTitle.text = listOfNotNull(title, car).joinToString(", ")
        binding.durationLabel.text = if (costVisible) {
            // A missing price shows as empty text.
            meter.finalPrice?.formatted.orEmpty()
        } else {
            timeFormatter.formatSeconds(meter.getMinutesUntilEnd(timeFormatter) * 60)
        }
    }
}
