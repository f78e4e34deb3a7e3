/*
 * Binds one check-in picker row in which the user picks a parking duration, either on a rotary
 * wheel or on a date-time picker, and shows the resulting duration, end time and cost estimate.
 * onBind sets labels, date limits and defaults from the item, then attaches the wheel listener and
 * the date listener. Wheel changes are limited to the item's maximum and reported with index 0,
 * and manual date changes are reported with index 1. The haptic, max-limit and fee-panel flags are
 * held in fields and survive rebinding of the same holder.
 */
package app.checkin

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import app.aggregate.ParkingMainComponent
import logging.AppLog
import app.parking.map2.CostTextFormatter
import app.parking.map2.ParkingTimeFormatter
import app.resources7.Drawables
import app.resources7.StringResources2
import app.strings2.StringHelper
import app.ui.binding5.ItemCheckinPickerBinding
import app.util3.animateHeight
import app.util3.hide
import app.util3.setInvisible
import app.util3.show
import app.util3.startLoopAnimation

import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.data.domain.EstimateModel
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.domain.model.CheckInPickerRVItemModel
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import ch.tcs.android.parking2020.ui.views.WheelView
import ch.tcs.android.parking2020.ui.views.dial.DialInfo
import ch.tcs.android.parking2020.ui.views.dial.HGDialV2

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker


import parking.getAdjustedEndTime

import org.threeten.bp.Duration

import java.util.Calendar
import java.util.Date

import kotlin.math.abs

/**
 * The holder is itself the date picker's change listener, so onBind can remove and re-add the same
 * instance on every bind without piling up listeners.
 */
class CheckInPickerViewHolder(
    private val parent: ViewGroup,
    private val onStartMeterClick: () -> Unit,
    private val onDurationPicked: (duration: Duration, selectedDaysRoundbuttonIndex: Int) -> Unit,
    private val wheelTouchCallback: () -> Unit,
    private val onPickerChange: (selectedPicker: Int) -> Unit
) : BindingViewHolder<CheckInPickerRVItemModel, ItemCheckinPickerBinding>(
    ItemCheckinPickerBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
), SingleDateAndTimePicker.OnDateChangedListener
{
    // Full height of the fees panel, measured once at the data group's width. 0 means it has not
    // been measured yet, and onBind uses that to schedule a measure pass.
    private var measuredHeight = 0
    // Guards against starting the expand animation again while it runs. It is cleared by the
    // callback given to animateHeight or through setFeeInfoShown.
    private var feeInfoShown = false
    // Last wheel duration in whole minutes. A haptic tick fires only when this changes, so
    // repeated move events on the same minute stay silent.
    private var lastDurationMinutes = 0L
    // Set when the wheel first passes the maximum, so the toast shows once per crossing. It is
    // cleared as soon as the wheel is back within the limit.
    private var maxDurationReached = false

    // Filled by the injection in init; reading either formatter before that throws.
    lateinit var parkingTimeUtils: ParkingTimeFormatter
    lateinit var spanUtils: CostTextFormatter

    // Looked up on the first vibration only.
    private val vibrator: Vibrator by lazy {
        itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    // The context must be a ParkingMainActivity, because the cast fails otherwise. Injection runs
    // here, before any bind uses the formatters.
    init {
        (itemView.context as ParkingMainActivity)
            .parkingComponent
            .viewInjector(ParkingMainComponent())
            .inject(this)
    }

    // With a paid-until date, the shown duration is the span from getStartDate to that date, not
    // the requested one. For example, start 10:00 and paid until 11:30 show 90 minutes, and a
    // paid-until before the start shows zero. Without it, the end is the start plus the duration,
    // so 10:00 plus 45 minutes shows 10:45.
    private fun updateDurationViews(
        durationView: TextView,
        heuteView: TextView,
        duration: Duration,
        paidUntilFromEstimate: Date?
    ) {
        // Overwritten in the paid-until branch, which formats with the second flag false instead
        // of true.
        durationView.text = parkingTimeUtils.formatDuration(duration, true)

        if (paidUntilFromEstimate != null) {
            heuteView.text = spanUtils.formatRemainingTime(parkingTimeUtils.formatRelativeDate(paidUntilFromEstimate))
            val startTime = getStartDate()
            val difference = paidUntilFromEstimate.time - startTime.time
            AppLog.logger.log("Duration display: ${Duration.ofMillis(difference).toMinutes()}")
            AppLog.logger.log("Paid until: ${parkingTimeUtils.formatTime(paidUntilFromEstimate)}, start: ${parkingTimeUtils.formatTime(startTime)}")

            val nonNegativeDifference = if (difference < 0) 0L else difference
            val etd = Duration.ofMillis(nonNegativeDifference)
            durationView.text = parkingTimeUtils.formatDuration(etd, false)
        } else {
            val calendar = Calendar.getInstance()
            calendar.time = getStartDate()
            calendar.add(Calendar.MINUTE, duration.toMinutes().toInt())
            heuteView.text = spanUtils.formatRemainingTime(parkingTimeUtils.formatRelativeDate(calendar.time))
        }
    }

    // Index 2 of compoundDrawables is the right drawable, so each view passed in must have one.
    // While loading, the text is cleared and the spinner is shown and animated. Otherwise the
    // spinner is made fully transparent and the text is left as it is.
    private fun setProgressVisibility(item: CheckInPickerRVItemModel?, vararg progressTextViews: TextView) {
        progressTextViews.forEach {
            val drawable = it.compoundDrawables[2]
            if (item?.isEstimateLoading == true) {
                it.text = null
                drawable.alpha = 255
                drawable.startLoopAnimation()
            } else {
                drawable.alpha = 0
            }
        }
    }

    // Compares the estimate's paid-until with its request date. Paid beyond the request gives a
    // green underline and an info icon, paid before it gives red and an error icon. Equal dates, a
    // missing field or a null estimate give the plain label. The wheel and date handlers pass
    // null, so they always reset to plain.
    private fun updateEndLabel(estimate: EstimateModel?) {
        val paidUntil = parkingTimeUtils.parseDateTime(estimate?.paidUntil)
        val currentTime = parkingTimeUtils.parseDateTime(estimate?.requestDate)

        when {
            paidUntil == null || currentTime == null -> {
                binding.icpUnderline.setInvisible()
                binding.icpEndLabelTextView.text = getEndLabelText()
            }

            paidUntil > currentTime -> {
                binding.icpUnderline.setBackgroundColor(Color.GREEN)

                binding.icpEndLabelTextView.text =
                    spanUtils.buildIconText(
                        binding.icpEndLabelTextView.context,
                        getEndLabelText(),
                        Drawables.ic_baseline_info_24
                    )
                binding.icpUnderline.show()
            }

            paidUntil < currentTime -> {
                binding.icpUnderline.setBackgroundColor(Color.RED)

                binding.icpEndLabelTextView.text =
                    spanUtils.buildIconText(
                        binding.icpEndLabelTextView.context,
                        getEndLabelText(),
                        Drawables.ic_baseline_error_24
                    )
                binding.icpUnderline.show()
            }

            else -> {
                binding.icpUnderline.setInvisible()
                binding.icpEndLabelTextView.text = getEndLabelText()
            }
        }
    }

    // A 5 ms tick. API 26 and above use VibrationEffect, older versions the deprecated millisecond
    // call.
    private fun vibrateShort() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(5)
        }
    }

    // The label for an existing meter (an extension) differs from the label for a new parking. The
    // trailing space separates the text from any icon buildIconText appends.
    private fun getEndLabelText(): String {
        return if (item?.meterModel != null) {
            "${parent.context.getString(StringResources2.NewEndTimeLabel).trim()} "
        } else {
            "${parent.context.getString(StringResources2.EndLabel)} "
        }
    }

    // For an extension, the start is the meter's adjusted end time; otherwise it is the estimate's
    // start time. Either falls back to the current time when it is missing or does not parse.
    private fun getStartDate(): Date {
        val meterModel = item?.meterModel

        return if (meterModel != null) {
            meterModel.getAdjustedEndTime(parkingTimeUtils) ?: Date()
        } else {
            val startTime = item?.estimateModel?.startTime
            parkingTimeUtils.parseDateTime(startTime) ?: Date()
        }
    }

    private fun onPickerModeChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Uses the child index rather than the view id, so the reported value matches
        // DURATION_SELECTION and the item's lastSelectedPicker.
        val checkedRadio = group.indexOfChild(group.findViewById(checkedId))
        onPickerChange.invoke(checkedRadio)

        when(checkedRadio) {
            DURATION_SELECTION -> {
                binding.icpPickerWheel.show()
                binding.icpPickerDay.hide()
            }
            else -> {
                binding.icpPickerWheel.setInvisible()
                binding.icpPickerDay.show()
            }
        }
    }

    // Exact width plus unspecified height yields the panel's full content height, even while it is
    // collapsed. It must run after layout, because icpDataGroup.width is 0 before.
    private fun measureFeesLayout() {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(binding.icpDataGroup.width, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        binding.icpFeesLayout.measure(widthMeasureSpec, heightMeasureSpec)

        measuredHeight = binding.icpFeesLayout.measuredHeight
    }

    // Expands only when the estimate has fee info and no expand animation is running.
    private fun onFeesClick(item: CheckInPickerRVItemModel?) {
        val feesAvailable = item?.estimateModel?.isFeeInfoAvailable() == true

        if (feesAvailable && !feeInfoShown) {
            feeInfoShown = true
            binding.icpFeesLayout.animateHeight(measuredHeight) { feeInfoShown = false }
        }
    }

    private fun dialToDuration(dial: HGDialV2, dialInfo: DialInfo): Duration {
        // Whole hours from the dial plus the minutes of the current turn
        val min = dialInfo.value().toInt() * 60
        // Whole hours from value() become minutes, and the wheel's partial turn adds the rest. For
        // example, value() 2 with 60 * fullTextureAngle % 60 equal to 15 gives 135 minutes.
        val mins = abs(60 * dial.fullTextureAngle % 60 + min).toLong()
        // A negative dial value always yields zero minutes.
        return Duration.ofMinutes(if (dialInfo.value() < 0.0) 0L else mins)
    }

    // Dates before the start are ignored. Otherwise one minute (60000 ms) is added, so start 10:00
    // and a picked 11:00 give 61 minutes. Automatic changes refresh the views but do not call
    // onDurationPicked.
    override fun onDateChanged(displayed: String, date: Date, isAuto: Boolean) {
        Log.i(CheckInPickerViewHolder::class.java.simpleName,"onDateChanged() $displayed, is auto = $isAuto, invoke listener = ${!isAuto}")

        val startTime = getStartDate()
        val difference = date.time - startTime.time

        if (difference >= 0) {
            val etd = Duration.ofMillis(difference + 60000)

            updateEndLabel(null)
            updateDurationViews(binding.icpDurationTimeTextView, binding.icpHeuteLabelTextView, etd, null)

            if (!isAuto) {
                onDurationPicked(etd, 1)
            }
        }
    }

    // Same guard as onFeesClick, but it checks the panel's visibility instead of fee availability.
    fun showFeesIfVisible() {
        if (binding.icpFeesLayout.visibility == View.VISIBLE && !feeInfoShown) {
            feeInfoShown = true
            binding.icpFeesLayout.animateHeight(measuredHeight) {
                feeInfoShown = false
            }
        }
    }

    companion object {
        // Index of the duration wheel option in the picker radio group
        private const val DURATION_SELECTION = 0
    }

    // Only onDialMoved passes invokeListener as true, so releasing the wheel refreshes the views
    // without reporting again. A null dialInfo does nothing.
    private fun updateFromDial(
        dialInfo: DialInfo?,
        dial: WheelView,
        durationView: AppCompatTextView,
        heuteView: AppCompatTextView,
        maxDurationMin: Long,
        invokeListener: Boolean = false
    ) {
        dialInfo?.let {
            var etd = dialToDuration(dial, it)

            // Compared before clamping, so the tick keeps firing while the wheel turns past the
            // maximum.
            if (lastDurationMinutes != etd.toMinutes()) {
                lastDurationMinutes = etd.toMinutes()
                vibrateShort()
            }

            // For example, with a maximum of 120, a dial reading of 150 minutes is shown and
            // reported as 120, and the toast appears on the first move past the limit.
            if (etd.toMinutes() > maxDurationMin) {
                etd = Duration.ofMinutes(maxDurationMin)

                if (!maxDurationReached) {
                    maxDurationReached = true
                    showMaxParkingToast(etd)
                }
            } else {
                maxDurationReached = false
            }

            updateDurationViews(durationView, heuteView, etd, null)
            updateEndLabel(null)

            if (invokeListener) {
                onDurationPicked(etd, 0)
            }
        }
    }

    private fun showMaxParkingToast(etd: Duration) {
        val maxParkingString = itemView.context.getString(StringResources2.MaxParking)
        val maxDurationString = parkingTimeUtils.formatDuration(etd)

        Toast.makeText(itemView.context,"$maxParkingString $maxDurationString",Toast.LENGTH_SHORT).show()
    }

    override fun onBind(item: CheckInPickerRVItemModel?) {
        super.onBind(item)
        // Detached while the min, max and default dates change. attachDateChangedListener re-adds
        // it near the end of the bind.
        binding.icpPickerDay.removeOnDateChangedListener(this)

        val vehicle: Vehicle? = item?.vehicle
        val paymentMeans: Int = item?.paymentMeans ?: 0
        val meterModel: MeterModel? = item?.meterModel
        val isRefeed: Boolean = meterModel != null

        // A new parking asks for a car first, then for a payment method when paymentMeans is 0,
        // then offers to start. An extension always offers to extend.
        val startCallToAction = when {
            !isRefeed -> {
                when {
                    vehicle == null -> parent.context.getString(StringResources2.AddCarButton)
                    paymentMeans == 0 -> parent.context.getString(StringResources2.AddPaymentMethod)
                    else -> parent.context.getString(StringResources2.StartParkingButton)
                }
            }

            else -> parent.context.getString(StringResources2.ExtendParkingMeterButton)
        }

        binding.icpPickerWheelContainer
            .setTouchCallbackListener(wheelTouchCallback)

        binding.icpOptionsRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onPickerModeChanged(group, checkedId)
        }

        // Null for a new parking, so the max date below counts from now.
        val startTime = meterModel?.getAdjustedEndTime(parkingTimeUtils, false)

        // -1 means no limit. With the start at 10:00 and a limit of 120, the picker's max date
        // becomes 12:00.
        val maxDuration = item?.maxDurationMin?.toInt() ?: -1

        if (maxDuration != -1) {
            val calendar = Calendar.getInstance()

            if (startTime != null) {
                calendar.time = startTime
            }

            calendar.add(Calendar.MINUTE, maxDuration)

            binding.icpPickerDay.setMaxDate(calendar.time)
        }

        val pickedDuration = item?.pickedDuration ?: Duration.ZERO

        // For an extension, the picker cannot go before the meter's end, and it defaults to that
        // end plus the picked duration. Without an adjusted end, no min or default date is set. A
        // new parking defaults to now plus the picked duration.
        if (isRefeed) {
            if (startTime != null) {
                binding.icpPickerDay.setMinDate(startTime)

                val endTime = Calendar.getInstance()
                endTime.time = startTime
                endTime.add(Calendar.MINUTE, pickedDuration.toMinutes().toInt())

                binding.icpPickerDay.setDefaultDate(endTime.time)
            }
        } else {
            val endTime = Calendar.getInstance()
            endTime.add(Calendar.MINUTE, pickedDuration.toMinutes().toInt())
            binding.icpPickerDay.setDefaultDate(endTime.time)
        }

        binding.apply {
            if (isRefeed) {
                icpParkdauerLabelTextView.text = parent.context.getString(StringResources2.AdditionalLabel) + " " + parent.context.getString(StringResources2.ParkingLabel)
                icpPriceLabelTextView.text = parent.context.getString(StringResources2.AdditionalLabel) + " " + parent.context.getString(StringResources2.CostLabel)
            } else {
                icpParkdauerLabelTextView.text = parent.context.getString(StringResources2.ParkingLabel)
                icpPriceLabelTextView.text = parent.context.getString(StringResources2.CostLabel)
            }

            icpEndLabelTextView.text = getEndLabelText()

            // Empty while loading (the spinner shows instead), the formatted cost when one is
            // present, and the Variable text otherwise.
            icpPriceValueTextView.text =
                if (item?.isEstimateLoading == true) {
                    null
                } else item?.estimateModel?.cost.takeIf { !it.isNullOrEmpty() }?.let { spanUtils.formatCost(item?.estimateModel?.cost.orEmpty(), splitDelimeter = " ") }
                    ?: StringHelper.getString(StringResources2.Variable)
        }

        // Without a limit, the wheel range becomes Double.MAX_VALUE. Otherwise minutes become
        // hours, so 90 minutes gives 1.5.
        val maxDurationMin = item?.maxDurationMin ?: Long.MAX_VALUE
        val maxDurationHours = if (maxDurationMin == Long.MAX_VALUE) Double.MAX_VALUE else maxDurationMin / 60.0

        // The first display uses the estimate's paid-until when it parses, so an existing estimate
        // wins over the picked duration.
        updateDurationViews(
            binding.icpDurationTimeTextView,
            binding.icpHeuteLabelTextView,
            pickedDuration,
            parkingTimeUtils.parseDateTime(item?.estimateModel?.paidUntil)
        )
        updateEndLabel(item?.estimateModel)

        binding.apply {
            icpCheckInButton.setOnClickListener {
                onStartClick(it)
            }

            // The range is in hours, matching the whole-hour value the dial reports.
            icpPickerWheel.setRange(0.0, maxDurationHours, true)

            // The radio listener is set above, so changing the selection here also switches the
            // visible picker and reports the index through onPickerChange.
            if (item?.lastSelectedPicker == DURATION_SELECTION) {
                icpOptionsRadioGroup.check(binding.icpMinutesButton.id)
            } else {
                icpOptionsRadioGroup.check(binding.icpDaysButton.id)
            }
        }

        // The listener captures this bind's maximum, so it is replaced on every bind.
        setupDialListener(maxDurationMin)
        attachDateChangedListener()

        // A disabled button has its text removed, with the looping progress spinner brought on top
        // of it.
        if (item?.isStartButtonEnabled == true) {
            binding.apply {
                icpCheckInButton.isEnabled = true
                icpCheckInButton.text = startCallToAction
                icpCheckInProgressBar.hide()
            }
        } else {
            binding.apply {
                icpCheckInButton.isEnabled = false
                icpCheckInButton.text = null
                icpCheckInProgressBar.show()
                icpCheckInProgressBar.bringToFront()
                icpCheckInProgressBar.drawable?.let { drawable ->
                    drawable.startLoopAnimation()
                }
            }
        }

        binding.apply {
            // Missing estimate fields are formatted as empty strings.
            icpFeesParkingPriceValue.text = spanUtils.formatCost(item?.estimateModel?.noFeePrice ?: "", splitDelimeter = " ")
            icpFeesFeeValue.text = spanUtils.formatCost(item?.estimateModel?.fee ?: "", splitDelimeter = " ")
            icpFeesFinalPriceValue.text = spanUtils.formatCost(item?.estimateModel?.cost ?: "", splitDelimeter = " ")

            // When a fee breakdown exists, the price label gets two spaces and an info icon
            // appended, after its text was set above.
            if (item?.estimateModel?.isFeeInfoAvailable() == true) {
                icpPriceLabelTextView.text = spanUtils.buildIconText(icpPriceLabelTextView.context, icpPriceLabelTextView.text.toString() + "  ", Drawables.ic_baseline_info_24)
            }
        }

        // Measured once per holder. post defers the pass until after layout, when the width is
        // known.
        if (measuredHeight == 0) {
            binding.icpFeesLayout.post { measureFeesLayout() }
        }

        binding.icpPriceLayout.setOnClickListener {
            onFeesClick(item)
        }

        // Collapses an open panel only when the estimate explicitly reports no fee info. A missing
        // estimate leaves the panel as it is.
        if (item?.estimateModel?.isFeeInfoAvailable() == false) {
            if (binding.icpFeesLayout.visibility == View.VISIBLE) {
                binding.icpFeesLayout.hide()
            }
        }

        val progressTextViews = listOf(
            binding.icpPriceValueTextView,
            binding.icpFeesParkingPriceValue,
            binding.icpFeesFeeValue,
            binding.icpFeesFinalPriceValue
        )

        setProgressVisibility(item, *progressTextViews.toTypedArray())
    }

    private fun onStartClick(view: View) {
        onStartMeterClick()
    }

    private fun attachDateChangedListener() {
        binding.icpPickerDay.addOnDateChangedListener(this)
    }

    private fun setupDialListener(maxDurationMin: Long) {
        binding.icpPickerWheel.setListener(object : HGDialV2.DialListener {
            override fun onDialMoved(dialInfo: DialInfo?) {
                updateFromDial(dialInfo, binding.icpPickerWheel, binding.icpDurationTimeTextView, binding.icpHeuteLabelTextView, maxDurationMin, true)
            }

            override fun onDialReleased(dialInfo: DialInfo?) {
                updateFromDial(dialInfo, binding.icpPickerWheel, binding.icpDurationTimeTextView, binding.icpHeuteLabelTextView, maxDurationMin)
            }

            override fun onDialPressed(dialInfo: DialInfo?) {}
        })
    }

    // Lets the owner set the animation guard directly, for example to clear it so a tap or
    // showFeesIfVisible can expand the panel again.
    fun setFeeInfoShown(state: Boolean) {
        feeInfoShown = state
    }
}
