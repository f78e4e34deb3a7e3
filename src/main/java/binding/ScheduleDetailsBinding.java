/*
 * Binds the schedule_details layout to typed fields. inflate creates the view tree and passes it
 * to bind, which finds twelve required children by id and wraps them with the root. The lookups
 * run in a fixed order and stop at the first missing view, whose resource name goes into the
 * thrown NullPointerException. Callers show getRoot and work with the sliders, the switch and the
 * remove button through the public fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

import io.apptik.widget.MultiSlider;

/**
 * Binds schedule_details: the push schedule editor with its two time ranges.
 */
public final class ScheduleDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout scheduleContent;
    @NonNull
    public final TextView firstRangeLabel;
    /**
     * Bound to range_slider1, the first of the two MultiSliders.
     */
    @NonNull
    public final MultiSlider firstRangeSlider;
    @NonNull
    public final LinearLayout switchRow;
    /**
     * Looked up by the id sdl_s_switch; the field name does not follow the id.
     */
    @NonNull
    public final SwitchCompat scheduleSwitch;
    /**
     * Comes from the id sdl_below_first_separator and is typed only as View, so any widget type
     * satisfies the lookup.
     */
    @NonNull
    public final View secondRangeHeader;
    @NonNull
    public final LinearLayout secondRangeContainer;
    @NonNull
    public final TextView secondRangeLabel;
    @NonNull
    public final MultiSlider secondRangeSlider;
    /**
     * Comes from the id sdl_v_separator and is also a plain View.
     */
    @NonNull
    public final View removeScheduleDivider;
    @NonNull
    public final TextView removeScheduleButton;

    private ScheduleDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull LinearLayout scheduleContent, @NonNull TextView firstRangeLabel,
            @NonNull MultiSlider firstRangeSlider, @NonNull LinearLayout switchRow,
            @NonNull SwitchCompat scheduleSwitch, @NonNull View secondRangeHeader,
            @NonNull LinearLayout secondRangeContainer, @NonNull TextView secondRangeLabel,
            @NonNull MultiSlider secondRangeSlider, @NonNull View removeScheduleDivider,
            @NonNull TextView removeScheduleButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scheduleContent = scheduleContent;
        this.firstRangeLabel = firstRangeLabel;
        this.firstRangeSlider = firstRangeSlider;
        this.switchRow = switchRow;
        this.scheduleSwitch = scheduleSwitch;
        this.secondRangeHeader = secondRangeHeader;
        this.secondRangeContainer = secondRangeContainer;
        this.secondRangeLabel = secondRangeLabel;
        this.secondRangeSlider = secondRangeSlider;
        this.removeScheduleDivider = removeScheduleDivider;
        this.removeScheduleButton = removeScheduleButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind needs. A given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.schedule_details, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent. The root is added before binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleDetailsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the missing
        // view, e.g. range_slider2 when only the second slider is absent.
        int id = R.id.toolbar;
        // break missing leaves the labeled block and skips the constructor call, landing on the
        // exception below.
        missing: {
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missing;
            id = R.id.schedule_content;
            LinearLayout scheduleContent = ViewBindings.findChildViewById(rootView, id);
            if (scheduleContent == null) break missing;
            id = R.id.first_range_label;
            TextView firstRangeLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstRangeLabel == null) break missing;
            id = R.id.range_slider1;
            MultiSlider firstRangeSlider = ViewBindings.findChildViewById(rootView, id);
            if (firstRangeSlider == null) break missing;
            id = R.id.switch_row;
            LinearLayout switchRow = ViewBindings.findChildViewById(rootView, id);
            if (switchRow == null) break missing;
            id = R.id.sdl_s_switch;
            SwitchCompat scheduleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (scheduleSwitch == null) break missing;
            id = R.id.sdl_below_first_separator;
            View secondRangeHeader = ViewBindings.findChildViewById(rootView, id);
            if (secondRangeHeader == null) break missing;
            id = R.id.second_range_container;
            LinearLayout secondRangeContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondRangeContainer == null) break missing;
            id = R.id.second_range_label;
            TextView secondRangeLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondRangeLabel == null) break missing;
            id = R.id.range_slider2;
            MultiSlider secondRangeSlider = ViewBindings.findChildViewById(rootView, id);
            if (secondRangeSlider == null) break missing;
            id = R.id.sdl_v_separator;
            View removeScheduleDivider = ViewBindings.findChildViewById(rootView, id);
            if (removeScheduleDivider == null) break missing;
            id = R.id.remove_schedule_button;
            TextView removeScheduleButton = ViewBindings.findChildViewById(rootView, id);
            if (removeScheduleButton == null) break missing;
            // The root must be a LinearLayout. Any other type throws ClassCastException here, even
            // after all twelve children were found.
            return new ScheduleDetailsBinding((LinearLayout) rootView, toolbar, scheduleContent,
                    firstRangeLabel, firstRangeSlider, switchRow, scheduleSwitch, secondRangeHeader,
                    secondRangeContainer, secondRangeLabel, secondRangeSlider, removeScheduleDivider,
                    removeScheduleButton);
        }
        // getResourceName gives the full package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
