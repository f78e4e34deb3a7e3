/*
 * Opens with a Schedule from the intent, or from saved state after recreation, and an optional
 * category for the header. parseHours splits the day's string into four hours shown on two range
 * sliders, with the second behind a switch. Every thumb move or switch change re-encodes the
 * sliders through buildScheduleOfDay and shows the formatted summary. Save returns the encoded day
 * and Disable returns an empty string, both with RESULT_OK and the Schedule under EXTRA_SCHEDULE.
 * Close finishes without setting a result, so the caller sees a cancelled result.
 */
package ch.tcs.android.traffic2020.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.di3.PushTimeSettingsInjector
import app.helpers.PushCategoryPresenter
import app.ui.binding.ActivityPushTimeBinding
import ch.tcs.android.pushmodulebase.data.models.Schedule
import ch.tcs.android.traffic2020.TrafficModule
import ch.tcs.android.traffic2020.model.push.BasePushCategory
import io.apptik.widget.MultiSlider
import menu.MainMenuView
import schedule.AlertStore
import settings.PushTimeSettingsPresenter

/**
 * Edits the quiet-time schedule of one day of a push subscription: the hours in which pushes
 * arrive, in one or two ranges. The edited day goes back to the caller as the result.
 */
class PushTimeSettingsActivity : AppCompatActivity() {

    lateinit var pushDataUtils: PushCategoryPresenter

    lateinit var scheduleUtils: AlertStore

    lateinit var binding: ActivityPushTimeBinding

    private lateinit var schedule: Schedule

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so scheduleUtils and pushDataUtils are ready for the
        // setup below.
        TrafficModule.instance.moduleComponent.providePushTimeSettingsInjector(PushTimeSettingsPresenter(this)).inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPushTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state is checked first, and the cast fails when neither source holds a Schedule,
        // so callers must always pass one.
        schedule = (savedInstanceState?.getSerializable(EXTRA_SCHEDULE)
            ?: intent.getSerializableExtra(EXTRA_SCHEDULE)) as Schedule
        // The category is optional; without it the route header is not filled.
        val category = intent.getSerializableExtra(EXTRA_CATEGORY) as? BasePushCategory

        binding.title.text = scheduleUtils.getDayText(schedule.dayOfWeekResId)
        category?.let {
            pushDataUtils.bindCityNames(binding.fromCity, binding.toCity, binding.connector, it)
            pushDataUtils.showAutobahnNumber(binding.titleIcon, it)
        }

        // Holds the first range's start and end, then the second range's start and end.
        val hours = scheduleUtils.parseHours(schedule.scheduleOfDay)
        setupSlider(binding.rangeSlider1, hours[0], hours[1])
        // When isFullDay holds for the second pair, the day has one range. The second slider then
        // runs from the first range's end to END_OF_DAY, and its switch starts off.
        val hasSecondRange = !scheduleUtils.isFullDay(hours[2], hours[3])
        setupSlider(binding.rangeSlider2, if (hasSecondRange) hours[2] else hours[1], if (hasSecondRange) hours[3] else AlertStore.END_OF_DAY)
        binding.range2Switch.isChecked = hasSecondRange
        binding.range2Group.visibility = if (hasSecondRange) View.VISIBLE else View.GONE
        // The summary is recomputed here too, because buildScheduleOfDay reads the switch.
        binding.range2Switch.setOnCheckedChangeListener { _, checked ->
            binding.range2Group.visibility = if (checked) View.VISIBLE else View.GONE
            updateLabels()
        }
        updateLabels()

        binding.closeButton.setOnClickListener { finish() }
        binding.saveButton.setOnClickListener { returnSchedule(buildScheduleOfDay()) }
        binding.disableButton.setOnClickListener { returnSchedule("") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the Schedule that onCreate reads back; it changes only in returnSchedule.
        outState.putSerializable(EXTRA_SCHEDULE, schedule)
    }

    private fun setupSlider(slider: MultiSlider, start: Int, end: Int) {
        // Both sliders cover the same scale, from NO_HOUR to END_OF_DAY.
        slider.setMin(AlertStore.NO_HOUR)
        slider.setMax(AlertStore.END_OF_DAY)
        slider.getThumb(0).setValue(start)
        slider.getThumb(1).setValue(end)
        slider.setOnThumbValueChangeListener { _, _, _, _ -> updateLabels() }
    }

    private fun updateLabels() {
        binding.rangeSlider1MinValue.text = scheduleUtils.formatHour(binding.rangeSlider1.getThumb(0).value)
        binding.rangeSlider1MaxValue.text = scheduleUtils.formatHour(binding.rangeSlider1.getThumb(1).value)
        binding.rangeSlider2MinValue.text = scheduleUtils.formatHour(binding.rangeSlider2.getThumb(0).value)
        binding.rangeSlider2MaxValue.text = scheduleUtils.formatHour(binding.rangeSlider2.getThumb(1).value)
        // The summary shows what Save would store, including the case where the second range is
        // dropped.
        binding.range1.text = scheduleUtils.formatSchedule(buildScheduleOfDay())
    }

    /**
     * The first range, and the second one while its switch is on; a second range that does not
     * come after the first is left out.
     */
    private fun buildScheduleOfDay(): String {
        val start1 = binding.rangeSlider1.getThumb(0).value
        val end1 = binding.rangeSlider1.getThumb(1).value
        val start2 = binding.rangeSlider2.getThumb(0).value
        val end2 = binding.rangeSlider2.getThumb(1).value
        // For example, with end1 at 9, a second range starting at 8 is dropped and one starting at
        // 10 is kept.
        return if (binding.range2Switch.isChecked && start2 > end1) {
            scheduleUtils.encodeHours(start1, end1, start2, end2)
        } else {
            // Without a kept second range, the second pair is written as END_OF_DAY to END_OF_DAY.
            scheduleUtils.encodeHours(start1, end1, AlertStore.END_OF_DAY, AlertStore.END_OF_DAY)
        }
    }

    private fun returnSchedule(scheduleOfDay: String) {
        // Changes the same Schedule object that was read in onCreate, along with its display text,
        // before returning it.
        schedule.scheduleOfDay = scheduleOfDay
        schedule.scheduleDisplayingInterval = scheduleUtils.formatSchedule(scheduleOfDay)
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SCHEDULE, schedule))
        finish()
    }

    companion object {
        /**
         * The keys are shared with MainMenuView, so the caller reads the result under the key it
         * sent.
         */
        const val EXTRA_SCHEDULE = MainMenuView.EXTRA_SCHEDULE
        const val EXTRA_CATEGORY = MainMenuView.EXTRA_CATEGORY
    }
}
