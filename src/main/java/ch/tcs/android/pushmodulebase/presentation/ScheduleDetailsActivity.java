/*
 * Edits one day's push schedule as two hour ranges, each on a two-thumb MultiSlider. The Schedule
 * arrives serialized under "SCHEDULE" in the intent extras, or in saved state after a restart;
 * AlertStore parses its schedule string into the four thumb values. Confirming re-encodes the
 * thumbs, stores the display text and returns the Schedule with RESULT_OK; removing returns it
 * with an empty string. The switch shows or hides the second range, and a hidden second range has
 * both thumbs parked at END_OF_DAY. The static scheduleListener must be set before launch, because
 * the click handlers call it without a null check.
 */
package ch.tcs.android.pushmodulebase.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ch.tcs.android.modulebase.presentation.BackNavigationActivity;
import ch.tcs.android.pushmodulebase.data.models.Schedule;
import app.schedule.ScheduleCallback;
import app.ids.ViewIds;
import app.resources6.ResourceIds;
import app.resources7.StringResources2;
import schedule.AlertStore;
import binding.ScheduleDetailsBinding;

import io.apptik.widget.MultiSlider;

import kotlin.jvm.functions.Function1;

public class ScheduleDetailsActivity extends BackNavigationActivity<ScheduleDetailsBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Thumb 0 is the range start and thumb 1 its end; both sliders are assigned only when the
     * binding exists.
     */
    private MultiSlider firstRangeSlider;
    private MultiSlider secondRangeSlider;
    private CompoundButton scheduleSwitch;
    /**
     * Mutable: its schedule string is rewritten from the sliders before saving state and before
     * the result is returned.
     */
    private Schedule schedule;

    private String dayTitle;
    private AlertStore scheduleHelper;

    @Override
    public Function1<LayoutInflater, ScheduleDetailsBinding> getBindingInflater() {
        return ScheduleDetailsBinding::inflate;
    }

    /**
     * Static so the caller can set it before launch; it is cleared once the screen finishes, so it
     * outlives a rotation.
     */
    public static ScheduleCallback scheduleListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, since the parsing, day text and formatting below all go through it.
        scheduleHelper = new AlertStore(this);
        //pick the schedule object either from the intent extras or the activity savedInstanceState
        schedule = (Schedule) (savedInstanceState == null ? getIntent().getExtras().getSerializable("SCHEDULE") : savedInstanceState.getSerializable("SCHEDULE"));

        // True for a missing or empty schedule string; it hides the remove controls and drops the
        // layout anchor below.
        boolean newSchedule = schedule == null || TextUtils.isEmpty(schedule.getScheduleOfDay());

        if (getBinding() != null) {
            //ActionBar
            Toolbar mToolbar = getBinding().toolbar;

            mToolbar.setTitle(schedule.getDayOfWeekResId());

            setSupportActionBar(mToolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            //Labels
            TextView firstRangeText = getBinding().firstRangeLabel;
            TextView secondRangeText = getBinding().secondRangeLabel;

            //SEEK BAR
            firstRangeSlider = getBinding().firstRangeSlider;
            secondRangeSlider = getBinding().secondRangeSlider;

            scheduleSwitch = getBinding().scheduleSwitch;
            // Reads the switch before flipping it: the listener gets onScheduleUpdated when the
            // switch was off and onScheduleRemoved when it was on. setChecked then fires
            // onCheckedChanged as well, which repeats updateVisibility with the same value.
            getBinding().switchRow.setOnClickListener(v -> {
                boolean isOff = scheduleSwitch.isChecked();
                if (!isOff)
                    scheduleListener.onScheduleUpdated(schedule);
                else
                    scheduleListener.onScheduleRemoved(schedule);
                scheduleSwitch.setChecked(!isOff);
                updateVisibility(!isOff);
            });
            dayTitle = scheduleHelper.getDayText(schedule.getDayOfWeekResId());
            scheduleSwitch.setOnCheckedChangeListener(this);
            TextView resetButton = getBinding().removeScheduleButton;
            View addButton = getBinding().removeScheduleDivider;
            View deleteButtonContainer = getBinding().scheduleContent;
            // INVISIBLE rather than GONE, so the hidden remove controls still take up their layout
            // space.
            resetButton.setVisibility(newSchedule ? View.INVISIBLE : View.VISIBLE);
            addButton.setVisibility(newSchedule ? View.INVISIBLE : View.VISIBLE);

            resetButton.setOnClickListener(view -> {
                scheduleListener.onScheduleAdded(schedule);
                clearSchedule();
            });

            //keep the content above the remove button while it is shown
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) deleteButtonContainer.getLayoutParams();

            // An anchor of 0 leaves the ABOVE rule unset, so the content of a new schedule is not
            // pinned above the remove row.
            int anchor = newSchedule ? 0 : ViewIds.sdl_fl_remove_push_schedule;
            params.addRule(RelativeLayout.ABOVE, anchor);

            // Expected order is first start, first end, second start, second end, the same order
            // that buildScheduleString encodes.
            int[] durations = scheduleHelper.parseHours(schedule.getScheduleOfDay());

            setupSlider(firstRangeSlider, firstRangeText, durations[0], durations[1]);
            setupSlider(secondRangeSlider, secondRangeText, durations[2], durations[3]);

            // Runs last because it reads the second slider's thumbs, which are set only by the
            // setupSlider calls above.
            syncCheckedState();
        }
    }

    /**
     * Keeps the parseHours order, so encoding and parsing again restores the same four thumb
     * values.
     */
    private String buildScheduleString () {
        return scheduleHelper.encodeHours(firstRangeSlider.getThumb(0).getValue(), firstRangeSlider.getThumb(1).getValue(),
                secondRangeSlider.getThumb(0).getValue(), secondRangeSlider.getThumb(1).getValue());
    }

    /**
     * Writes both the encoded string and its display form into the schedule before packing it, so
     * the caller receives the two together.
     */
    private void returnScheduleResult() {
        Intent returnScheduleIntent = new Intent();
        schedule.setScheduleOfDay(buildScheduleString());
        String displaySchedule = scheduleHelper.formatSchedule( schedule.getScheduleOfDay());
        schedule.setScheduleDisplayingInterval(displaySchedule);
        returnScheduleIntent.putExtra("SCHEDULE", schedule);
        setResult(Activity.RESULT_OK, returnScheduleIntent);
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ResourceIds.schedule_details, menu);
        return true;
    }

    /**
     * Derives the switch from the second range alone. It also calls onCheckedChanged directly,
     * because setChecked fires the listener only when the state actually changes.
     */
    private void syncCheckedState (){
        boolean isPushOff = scheduleHelper.isFullDay(secondRangeSlider.getThumb(0).getValue(),
                secondRangeSlider.getThumb(1).getValue());
        scheduleSwitch.setChecked(!isPushOff);
        onCheckedChanged( scheduleSwitch, !isPushOff );
    }

    /**
     * Every slider spans NO_HOUR to END_OF_DAY in steps of one. Equal start and end values set the
     * thumb gap to 0 so they can share a position; a parked second range (END_OF_DAY, END_OF_DAY)
     * is one such case. Any other pair keeps its thumbs at least one step apart.
     */
    private void setupSlider(MultiSlider sliderRange, TextView sliderLabel, int min, int max) {
        sliderRange.setStep(1);
        sliderRange.setMin(AlertStore.NO_HOUR);
        sliderRange.setMax(AlertStore.END_OF_DAY);
        sliderRange.setStepsThumbsApart(min == max ? 0 : 1);
        sliderRange.getThumb(0).setValue(min);
        sliderRange.getThumb(1).setValue(max);
        sliderLabel.setText(getString(StringResources2.TimeRange) + " " + scheduleHelper.formatTimeRange( this, min, max));
        // On every move this relabels from both thumbs, recomputes the gap rule and re-couples the
        // two sliders through adjustSliderBounds.
        sliderRange.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                sliderLabel.setText(getString(StringResources2.TimeRange) + " " + scheduleHelper.formatTimeRange( ScheduleDetailsActivity.this, multiSlider.getThumb(0).getValue(), multiSlider.getThumb(1).getValue()));
                multiSlider.setStepsThumbsApart(multiSlider.getThumb(0).getValue() == multiSlider.getThumb(1).getValue() ? 0 : 1);
                adjustSliderBounds();
            }
        });
    }

    /**
     * Returns the same result shape as a confirm, but with an empty schedule string.
     */
    private void clearSchedule() {
        Intent returnScheduleIntent = new Intent();
        schedule.setScheduleOfDay("");
        String displaySchedule = scheduleHelper.formatSchedule( schedule.getScheduleOfDay());
        schedule.setScheduleDisplayingInterval(displaySchedule);
        returnScheduleIntent.putExtra("SCHEDULE", schedule);
        setResult(Activity.RESULT_OK, returnScheduleIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rotation does not finish the activity, so the listener is kept for the recreated
        // instance.
        if (isFinishing())
            scheduleListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Notifies the listener before returning the result; super is still called for every item.
        if (item.getItemId() == ViewIds.okButton) {
            scheduleListener.onScheduleSelected(schedule);
            returnScheduleResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the click handlers, this checks for null, since it also runs after the listener
        // is cleared.
        if (scheduleListener != null)
            scheduleListener.onSchedulesCleared();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateVisibility(isChecked);
    }

    /**
     * When the switch turns on, a first range ending at END_OF_DAY is pulled back one step. A
     * parked second range is then restarted at the first range's end and run to END_OF_DAY. For
     * example, a first range ending at END_OF_DAY ends at END_OF_DAY-1, and the second range
     * becomes END_OF_DAY-1 to END_OF_DAY.
     */
    private void updateVisibility(boolean isChecked) {
        if (getBinding() == null)
            return;

        if (isChecked) {
            getBinding().secondRangeContainer.setVisibility(View.VISIBLE);
            getBinding().secondRangeHeader.setVisibility(View.VISIBLE);

            if (firstRangeSlider.getThumb(1).getValue() == AlertStore.END_OF_DAY)
                firstRangeSlider.getThumb(1).setValue(AlertStore.END_OF_DAY - 1);

            if (secondRangeSlider.getThumb(0).getValue() == AlertStore.END_OF_DAY) {
                secondRangeSlider.getThumb(0).setValue(firstRangeSlider.getThumb(1).getValue());
                secondRangeSlider.getThumb(1).setValue(AlertStore.END_OF_DAY);
                adjustSliderBounds();
            }

            secondRangeSlider.setStepsThumbsApart(1);

        } else {
            getBinding().secondRangeContainer.setVisibility(View.GONE);
            getBinding().secondRangeHeader.setVisibility(View.GONE);
            // The gap must drop to 0 before both thumbs are set to END_OF_DAY, or the slider would
            // keep them a step apart.
            secondRangeSlider.setStepsThumbsApart(0);
            secondRangeSlider.getThumb(0).setValue(AlertStore.END_OF_DAY);
            secondRangeSlider.getThumb(1).setValue(AlertStore.END_OF_DAY);
        }

    }

    /**
     * Couples the sliders so the second range never starts before the first ends. For example,
     * with a first range of 8–12 and a second of 14–20, the first end's max becomes 14, the second
     * start's min 12 and the second end's min 15.
     */
    private void adjustSliderBounds() {
        firstRangeSlider.getThumb(1).setMax(secondRangeSlider.getThumb(0).getValue());
        int minUpperSlider = firstRangeSlider.getThumb(1).getValue();
        secondRangeSlider.getThumb(0).setMin(minUpperSlider);
        secondRangeSlider.getThumb(1).setMin(secondRangeSlider.getThumb(0).getValue() + 1);

        // When the second end's range is only one step wide and ends at the maximum, that thumb is
        // turned off (hidden: MultiSlider 1.2's thumbs have no enabled state), since it has
        // nowhere to move.
        if (secondRangeSlider.getThumb(1).getMax() == AlertStore.END_OF_DAY &&
                secondRangeSlider.getThumb(1).getMax() <= secondRangeSlider.getThumb(1).getMin() + 1)
            secondRangeSlider.getThumb(1).setInvisibleThumb(true);
        else
            secondRangeSlider.getThumb(1).setInvisibleThumb(false);

        // The first start thumb is hidden when the first range is the smallest one possible,
        // NO_HOUR to NO_HOUR+1.
        if (firstRangeSlider.getThumb(0).getValue() == AlertStore.NO_HOUR && firstRangeSlider.getThumb(1).getValue() == AlertStore.NO_HOUR + 1)
            firstRangeSlider.getThumb(0).setInvisibleThumb(true);
        else
            firstRangeSlider.getThumb(0).setInvisibleThumb(false);

    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        //update selected schedule with current watched values
        schedule.setScheduleOfDay(buildScheduleString());

        // The saved schedule carries the live slider values, so onCreate restores them from
        // savedInstanceState instead of the intent.
        savedInstanceState.putSerializable("SCHEDULE", schedule);
        super.onSaveInstanceState(savedInstanceState);
    }
}
