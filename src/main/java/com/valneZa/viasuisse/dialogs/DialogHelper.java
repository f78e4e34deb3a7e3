/*
 * Contract for showing and dismissing a single Yes/No alert dialog, with a callback for each
 * answer.
 */
package com.valneZa.viasuisse.dialogs;

import android.content.DialogInterface;

public interface DialogHelper {
    void showYesNoAlertDialog(String title, String message,
                              DialogInterface.OnClickListener onClickListenerOk,
                              DialogInterface.OnClickListener onClickListenerCancel);

    void dismissYesNoAlertDialog();
}
