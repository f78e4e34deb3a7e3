/*
 * Gives typed access to the views of Layout2.fragment_date_filter. inflate() creates the view
 * tree, and bind() looks up eight required children by id and stores them in final public fields,
 * keeping the root for getRoot(). bind() checks the children in a fixed order and stops at the
 * first one that is absent. It turns that id into a resource name for the exception message.
 * bind() alone can also wrap a tree inflated elsewhere, provided its root is a ConstraintLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout2;
import app.resources4.ViewIds;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class DateFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView endDateView;

    @NonNull
    public final SwitchCompat fullSwitch;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatTextView startDateView;

    @NonNull
    public final View topDivider;

    /**
     * The three radio buttons are separate fields from radioGroup; bind() finds them anywhere
     * under the root and does not check that they sit inside that group.
     */
    @NonNull
    public final MaterialRadioButton allRadioButton;

    @NonNull
    public final MaterialRadioButton futureRadioButton;

    @NonNull
    public final MaterialRadioButton periodRadioButton;

    private DateFilterBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatTextView endDateView,
                              @NonNull SwitchCompat fullSwitch,
                              @NonNull RadioGroup radioGroup,
                              @NonNull AppCompatTextView startDateView,
                              @NonNull View topDivider,
                              @NonNull MaterialRadioButton allRadioButton,
                              @NonNull MaterialRadioButton futureRadioButton,
                              @NonNull MaterialRadioButton periodRadioButton) {
        this.rootView = rootView;
        this.endDateView = endDateView;
        this.fullSwitch = fullSwitch;
        this.radioGroup = radioGroup;
        this.startDateView = startDateView;
        this.topDivider = topDivider;
        this.allRadioButton = allRadioButton;
        this.futureRadioButton = futureRadioButton;
        this.periodRadioButton = periodRadioButton;
    }

    @NonNull
    public static DateFilterBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so the fall-through code below reports the id that
        // failed. For example, if endDateView and fullSwitch exist but the RadioGroup is missing,
        // the message names the resource of ViewIds.fdfRadioGroup.
        int id = ViewIds.fdfEndDateTextView;
        AppCompatTextView endDateView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
        if (endDateView != null) {
            id = ViewIds.fdfFullSwitch;
            SwitchCompat fullSwitch = (SwitchCompat)ViewBindings.findChildViewById(rootView, id);
            if (fullSwitch != null) {
                id = ViewIds.fdfRadioGroup;
                RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                if (radioGroup != null) {
                    id = ViewIds.fdfStartDateTextView;
                    AppCompatTextView startDateView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                    if (startDateView != null) {
                        id = ViewIds.fdfTopDivider;
                        View topDivider = ViewBindings.findChildViewById(rootView, id);
                        if (topDivider != null) {
                            id = ViewIds.lidfpAllRadioButton;
                            MaterialRadioButton allRadioButton = (MaterialRadioButton)ViewBindings.findChildViewById(rootView, id);
                            if (allRadioButton != null) {
                                id = ViewIds.lidfpFutureRadioButton;
                                MaterialRadioButton futureRadioButton = (MaterialRadioButton)ViewBindings.findChildViewById(rootView, id);
                                if (futureRadioButton != null) {
                                    id = ViewIds.lidfpPeriodRadioButton;
                                    MaterialRadioButton periodRadioButton = (MaterialRadioButton)ViewBindings.findChildViewById(rootView, id);
                                    if (periodRadioButton != null) {
                                        // The root cast throws ClassCastException if the layout's
                                        // top-level view is not a ConstraintLayout; each child
                                        // cast likewise fails if its view has another class.
                                        return new DateFilterBinding((ConstraintLayout)rootView, endDateView, fullSwitch, radioGroup, startDateView, topDivider, allRadioButton, futureRadioButton, periodRadioButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static DateFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachToRoot stays false so that attaching happens below, under this method's own flag.
        View root = inflater.inflate(Layout2.fragment_date_filter, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws NullPointerException, so
            // callers asking to attach must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
