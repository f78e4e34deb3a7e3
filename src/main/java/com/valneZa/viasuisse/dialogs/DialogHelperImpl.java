/*
 * Implements DialogHelper with one AlertDialog kept in a field. showYesNoAlertDialog builds the
 * dialog through three stacked builder helpers: title and message first, then Yes, then No. It
 * then shows the dialog. dismissYesNoAlertDialog closes whichever dialog the field holds. Button
 * labels come from the injected Activity's string resources.
 */
package com.valneZa.viasuisse.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valneZa.viasuisse.R;

import javax.inject.Inject;

public class DialogHelperImpl implements DialogHelper {
    /**
     * The last dialog built; it is kept after dismissal and replaced on the next show.
     */
    private AlertDialog yesNoAlertDialog;
    private Activity activity;

    @Inject
    public DialogHelperImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showYesNoAlertDialog(String title, String message,
                              final DialogInterface.OnClickListener onClickListenerOk,
                              final DialogInterface.OnClickListener onClickListenerCancel) {
        // A new dialog is built only when none exists or the previous one is no longer showing. A
        // call made while a dialog is up is ignored, along with its title, message and listeners.
        if (yesNoAlertDialog == null || !yesNoAlertDialog.isShowing()) {
            yesNoAlertDialog = getOkCancelBuilder(title, message, onClickListenerOk, onClickListenerCancel)
                    .create();
            // A cancel, such as the back key, is reported to the No listener as a BUTTON_NEGATIVE
            // click on this dialog, so callers handle No and cancel in one place.
            yesNoAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (onClickListenerCancel != null) {
                        onClickListenerCancel.onClick(yesNoAlertDialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
            yesNoAlertDialog.show();
        }
    }

    @Override
    public void dismissYesNoAlertDialog() {
        // Does nothing before the first show.
        if (yesNoAlertDialog != null) {
            yesNoAlertDialog.dismiss();
        }
    }

    private AlertDialog.Builder getOkCancelBuilder(String title,
                                                   String message,
                                                   DialogInterface.OnClickListener onClickListenerOk,
                                                   DialogInterface.OnClickListener onClickListenerCancel) {
        AlertDialog.Builder builder = getOkAlertBuilder(title,
                message, onClickListenerOk);

        builder.setNegativeButton(getString(R.string.ButtonNo), onClickListenerCancel);
        return builder;
    }

    private AlertDialog.Builder getOkAlertBuilder(String title, String message,
                                                  DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = getAlertBuilder(title, message);

        builder.setPositiveButton(getString(R.string.ButtonYes), onClickListener);
        return builder;

    }

    private AlertDialog.Builder getAlertBuilder(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);

        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }

    private String getString(int i) {
        return this.activity.getString(i);
    }

    private boolean isFinishing() {
        return activity == null || activity.isFinishing();
    }
}
