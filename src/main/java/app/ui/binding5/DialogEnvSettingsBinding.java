/*
 * Binds the dialog_env_settings layout, a ConstraintLayout with six required child views. bind
 * looks each one up by id in a fixed order and stops at the first that is absent, so an error
 * names only the first missing id. inflate builds the tree and hands it to bind, and the
 * one-argument inflate does the same with no parent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEnvSettingsBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView closeButton;

    public final RadioGroup radioGroup;

    public final TextView reminderLabel;

    public final EditText notificationEditText;

    public final MaterialButton saveButton;

    public final CheckBox useMeterCoordsCheckBox;

    private DialogEnvSettingsBinding(ConstraintLayout root, AppCompatImageView closeButton, RadioGroup radioGroup,
            TextView reminderLabel, EditText notificationEditText, MaterialButton saveButton,
            CheckBox useMeterCoordsCheckBox) {
        this.root = root;
        this.closeButton = closeButton;
        this.radioGroup = radioGroup;
        this.reminderLabel = reminderLabel;
        this.notificationEditText = notificationEditText;
        this.saveButton = saveButton;
        this.useMeterCoordsCheckBox = useMeterCoordsCheckBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogEnvSettingsBinding bind(View view) {
        // The single id variable is reused for every lookup, so each exception message reports the
        // id that just failed.
        int id = AddPaymentListNavIds.desCloseButton;
        // findChildViewById is generic, so the result is typed by the variable it is assigned to;
        // a view of another class under this id fails here with ClassCastException.
        AppCompatImageView closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.desRadioGroup;
        RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
        if (radioGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.desReminderLabel;
        TextView reminderLabel = ViewBindings.findChildViewById(view, id);
        if (reminderLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.desReminderNotificationEditText;
        EditText notificationEditText = ViewBindings.findChildViewById(view, id);
        if (notificationEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.desSaveButton;
        MaterialButton saveButton = ViewBindings.findChildViewById(view, id);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Last lookup; bind builds the binding only after all six views are found, so a partial
        // binding is never returned.
        id = AddPaymentListNavIds.desUseMeterCoordsCheckBox;
        CheckBox useMeterCoordsCheckBox = ViewBindings.findChildViewById(view, id);
        if (useMeterCoordsCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Casting the root requires the layout's top-level view to be a ConstraintLayout.
        return new DialogEnvSettingsBinding((ConstraintLayout) view, closeButton, radioGroup, reminderLabel, notificationEditText, saveButton, useMeterCoordsCheckBox);
    }

    public static DialogEnvSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false even when attachToParent is true: the view is added afterwards so that
        // bind receives the inflated root, not the parent.
        View view = inflater.inflate(CheckInLayoutIds.dialog_env_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogEnvSettingsBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater does not apply the layout params declared on the root, and
        // the caller must add the view itself.
        return inflate(inflater, null, false);
    }
}
