/*
 * A SafeRunnable that, when executed, has PaymentController build its dialog with the given
 * cancelable flag and then shows that dialog at once.
 */
package ch.datatrans.payment;

class ShowDialogTask extends SafeRunnable {
    final boolean cancelable;
    final PaymentController owner;

    ShowDialogTask(final PaymentController owner, final boolean cancelable) {
        this.owner = owner;
        this.cancelable = cancelable;
    }

    @Override
    public void execute() {
        PaymentController.triggerCreateDialog(owner, cancelable).show();
    }
}
