/*
 * Binds the layout_car_select layout, a LinearLayout with a title and an included picker layout.
 * bind finds the included view by id and hands it to CheckinVehicleSpinnerBinding.bind, so the
 * nested binding is built before the title is looked up.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCarSelectBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Holds the nested binding for the included picker view, not the view itself.
     */
    public final CheckinVehicleSpinnerBinding pickerLayout;

    public final AppCompatTextView title;

    private LayoutCarSelectBinding(LinearLayout root, CheckinVehicleSpinnerBinding pickerLayout,
            AppCompatTextView title) {
        this.root = root;
        this.pickerLayout = pickerLayout;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutCarSelectBinding bind(View view) {
        View pickerLayout;
        int id = AddPaymentListNavIds.lcsPickerLayout;
        // Typed as a plain View because it is only handed on to the nested bind.
        pickerLayout = ViewBindings.findChildViewById(view, id);
        if (pickerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Any exception from the nested bind is thrown before the title is checked.
        CheckinVehicleSpinnerBinding pickerLayoutBinding = CheckinVehicleSpinnerBinding.bind(pickerLayout);
        id = AddPaymentListNavIds.lcsTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root must be a LinearLayout for this cast.
        return new LayoutCarSelectBinding((LinearLayout) view, pickerLayoutBinding, title);
    }

    public static LayoutCarSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the return value is the inflated view; addView runs only on
        // request and then needs a non-null parent.
        View view = inflater.inflate(CheckInLayoutIds.layout_car_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutCarSelectBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params declared on the layout root are not applied.
        return inflate(inflater, null, false);
    }
}
