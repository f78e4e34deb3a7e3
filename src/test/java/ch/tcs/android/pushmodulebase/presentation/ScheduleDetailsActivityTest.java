/*
 * Opens ScheduleDetailsActivity on a Monday schedule passed as the SCHEDULE extra and checks both
 * what the screen shows and what it hands back. The activity returns the Schedule in its result
 * intent and makes calls on the static scheduleListener, which each test records in calls. open
 * installs a fresh listener before building the activity, so the recorded calls belong to the
 * current test. bindingOf rebinds the generated binding over the content view's first child to
 * reach the views. resultOf insists on RESULT_OK and a finishing activity before it reads the
 * returned schedule.
 */
package ch.tcs.android.pushmodulebase.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import app.resources7.StringResources2;
import app.schedule.ScheduleCallback;
import binding.ScheduleDetailsBinding;
import ch.tcs.android.pushmodulebase.data.models.Schedule;

@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailsActivityTest {

    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time; the
     * second test asserts its exact order.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // The StringResources singleton gets the application before any activity is built.
        app.strings2.StringResources.Companion.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private ScheduleDetailsActivity open(String scheduleOfDay) {
        // By the assertions below, scheduleOfDay is a run of two-digit hours: ten pairs 00 to 09
        // give the range 00:00 - 09:00.
        Schedule schedule = new Schedule(StringResources2.Monday, null, scheduleOfDay, "M", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleDetailsActivity.class)
                .putExtra("SCHEDULE", schedule);
        // A static field outlives any one activity, so it is replaced here on every open, before
        // the activity is built.
        ScheduleDetailsActivity.scheduleListener = new ScheduleCallback() {
            @Override public void onScheduleAdded(Schedule s) { calls.add("added"); }
            @Override public void onScheduleRemoved(Schedule s) { calls.add("removed"); }
            @Override public void onScheduleUpdated(Schedule s) { calls.add("updated"); }
            @Override public void onScheduleSelected(Schedule s) { calls.add("selected"); }
            @Override public void onSchedulesCleared() { calls.add("cleared"); }
        };
        ActivityController<ScheduleDetailsActivity> controller =
                Robolectric.buildActivity(ScheduleDetailsActivity.class, intent).setup();
        return controller.get();
    }

    private static ScheduleDetailsBinding bindingOf(Activity activity) {
        // Binds to the view the activity set as its content, which is the first child of
        // android.R.id.content.
        return ScheduleDetailsBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Schedule resultOf(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        // Reads back the same SCHEDULE key that the intent carried in.
        return (Schedule) shadow.getResultIntent().getSerializableExtra("SCHEDULE");
    }

    @Test
    public void editsTheFirstRangeAndSavesItWithOk() {
        ScheduleDetailsActivity activity = open("00010203040506070809");
        ScheduleDetailsBinding binding = bindingOf(activity);

        assertEquals("Montag", binding.toolbar.getTitle().toString());
        assertEquals("Zeitraum: 00:00 - 09:00", binding.firstRangeLabel.getText().toString());
        // One range only: the second range is off and hidden.
        assertEquals(false, binding.scheduleSwitch.isChecked());
        assertEquals(View.GONE, binding.secondRangeContainer.getVisibility());

        // Moving the first slider's upper thumb to 12 updates the label at once; on saving, the
        // hour string grows by 10, 11 and 12.
        binding.firstRangeSlider.getThumb(1).setValue(12);
        assertEquals("Zeitraum: 00:00 - 12:00", binding.firstRangeLabel.getText().toString());
        // The OK menu item returns the edited schedule and gives the listener a selected call.
        shadowOf(activity).clickMenuItem(ViewIds.okButton);

        Schedule saved = resultOf(activity);
        assertEquals("00010203040506070809101112", saved.getScheduleOfDay());
        assertEquals("00:00 - 12:00", saved.getScheduleDisplayingInterval());
        assertTrue(calls.contains("selected"));
    }

    @Test
    public void turnsOnTheSecondRangeAndRemovesTheSchedule() {
        // Five pairs, 00 to 04, so the first range ends at hour 4.
        ScheduleDetailsActivity activity = open("0001020304");
        ScheduleDetailsBinding binding = bindingOf(activity);

        // A click on the whole row, not on the switch itself, turns the second range on.
        binding.switchRow.performClick();
        assertTrue(binding.scheduleSwitch.isChecked());
        assertEquals(View.VISIBLE, binding.secondRangeContainer.getVisibility());
        // The second range reopens from the end of the first up to the end of the day.
        assertEquals(4, binding.secondRangeSlider.getThumb(0).getValue());
        assertEquals(24, binding.secondRangeSlider.getThumb(1).getValue());

        binding.removeScheduleButton.performClick();
        // Removing returns the schedule with an empty hour string.
        assertEquals("", resultOf(activity).getScheduleOfDay());
        // The listener calls must arrive in exactly this number and order.
        assertEquals(List.of("cleared", "updated", "added"), calls);
    }
}
