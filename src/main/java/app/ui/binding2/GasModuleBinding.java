/*
 * Gives typed access to a module layout holding a MaterialButton and an AppCompatTextView label
 * inside a LinearLayout root, which is also exposed as container. Callers inflate through either
 * overload or pass an existing tree to bind, which checks the button and then the label and throws
 * naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class GasModuleBinding implements ViewBinding {
    private final LinearLayout root;

    public final MaterialButton button;

    public final AppCompatTextView label;

    /**
     * Same object as root; bind derives both from rootView.
     */
    public final LinearLayout container;

    private GasModuleBinding(LinearLayout root, MaterialButton button, AppCompatTextView label,
            LinearLayout container) {
        this.root = root;
        this.button = button;
        this.label = label;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static GasModuleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.gmlButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.gmlLabel;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Cast only after both children were found, so a wrong root type surfaces as
            // ClassCastException rather than the missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            return new GasModuleBinding((LinearLayout) rootView, button, label, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GasModuleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the caller's attachToParent flag alone decides whether the
        // view joins parent.
        View root = inflater.inflate(R.layout.gas_module_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GasModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
