/*
 * Dialog button handler that cancels the owning PaymentController when any button is pressed; the
 * dialog and button index are ignored.
 */
package ch.datatrans.payment;

import android.content.DialogInterface;

class DialogOwnerClickListener implements DialogInterface.OnClickListener {

    final PaymentController owner;

    DialogOwnerClickListener(PaymentController owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.cancel();
    }
}
