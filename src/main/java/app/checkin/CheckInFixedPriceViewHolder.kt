/*
 * Binds a spinner to the parking's acceptable durations, parsed to Duration and shown through
 * ParkingTimeFormatter, and reports a new pick with its position through onDurationPicked. The
 * picked field carries the last reported position across binds; it restores the spinner and
 * filters repeated reports. The button calls onStartMeterClick and is enabled only when there are
 * vehicles and payment means.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.aggregate.ParkingMainComponent
import app.parking.map2.ParkingTimeFormatter
import app.ui.binding5.ItemCheckInFixedPriceBinding
import app.util3.toDecimal
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.CheckInFixedPriceRVItemModel
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import javax.inject.Inject
import org.threeten.bp.Duration

/**
 * The check-in row of a parking with fixed durations: the spinner offers the parking's acceptable
 * durations and the button starts the session for the chosen one.
 */
class CheckInFixedPriceViewHolder(
    parent: ViewGroup,
    private val onStartMeterClick: () -> Unit,
    private val onDurationPicked: (duration: Duration, position: Int) -> Unit
) : BindingViewHolder<CheckInFixedPriceRVItemModel, ItemCheckInFixedPriceBinding>(
    ItemCheckInFixedPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {

    @Inject
    lateinit var parkingTimeUtils: ParkingTimeFormatter

    /** The position last handed on: every rebind sets a new adapter, whose selection the spinner reports again. */
    private var picked = -1

    init {
        (itemView.context as ParkingMainActivity).parkingComponent.viewInjector(ParkingMainComponent()).inject(this)
        binding.checkInButton.setOnClickListener { onStartMeterClick() }
    }

    override fun onBind(item: CheckInFixedPriceRVItemModel?) {
        super.onBind(item)
        // Strings that toDecimal can't parse are dropped, so positions count parsed durations
        // only. For example, three strings with a bad middle one give two items, at positions 0
        // and 1.
        val durations = item?.parking?.acceptableDurations.orEmpty().mapNotNull {
            try {
                it.toDecimal()
            } catch (e: Exception) {
                null
            }
        }
        // Detached while the adapter and selection change, so the previous listener, which holds
        // the previous durations, isn't called.
        binding.spinner.onItemSelectedListener = null
        binding.spinner.adapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_dropdown_item,
            durations.map { parkingTimeUtils.formatHoursMinutes(it) }
        )
        // Restores the last pick without animation when it fits the new list. With picked at 3 and
        // only two durations, the spinner keeps its default.
        if (picked in durations.indices) binding.spinner.setSelection(picked, false)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A report matching picked is ignored. With picked at -1, the first report, for
                // example position 0, is handed on and stored.
                if (position == picked) return
                picked = position
                onDurationPicked(durations[position], position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // A null item disables the button; vehicles and paymentMeans must both be at least 1.
        binding.checkInButton.isEnabled = item != null && item.vehicles > 0 && item.paymentMeans > 0
    }
}
