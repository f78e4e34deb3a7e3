/*
 * Acts only on the release of the back key; every other key, and the press of back, returns false
 * so the dialog handles them as usual.
 */
package ch.datatrans.payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/** The back key on the error dialog cancels the payment. */
class KeyListener implements DialogInterface.OnKeyListener {
    final PaymentController owner;
    final boolean canRetry;
    final Dialog dialog;

    KeyListener(PaymentController owner, boolean canRetry, Dialog dialog) {
        this.owner = owner;
        this.canRetry = canRetry;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        dialog.dismiss();
        owner.cancel();
        // Consuming the release keeps the dialog's own back handling from also running on it.
        return true;
    }
}
