/*
 * Replaces the dialog's default Back-key handling by calling cancel on the supplied
 * PaymentController; the owning PaymentHost is kept in a field for other code.
 */
package ch.datatrans.payment;

import android.app.Dialog;
import android.content.Context;

class BackPressDialog extends Dialog {
    final PaymentController backListener;
    final PaymentHost owner;

    BackPressDialog(final PaymentHost owner, Context context, int theme, PaymentController backListener) {
        super(context, theme);
        this.owner = owner;
        this.backListener = backListener;
    }

    @Override
    public void onBackPressed() {
        backListener.cancel();
    }
}
