/*
 * Dialog button handler that resumes the owning PaymentController through its static triggerResume
 * hook, whatever button was pressed.
 */
package ch.datatrans.payment;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final PaymentController owner;

    DismissClickListener(PaymentController owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentController.triggerResume(owner);
    }
}
