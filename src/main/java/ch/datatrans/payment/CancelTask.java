/*
 * Runnable wrapper around the static GooglePayController.cancel, so the cancel can be run or
 * posted like any other task.
 */
package ch.datatrans.payment;

/** Ends a wallet payment that was only to choose an alias: nothing is charged. */
class CancelTask implements Runnable {
    final GooglePayController owner;

    CancelTask(GooglePayController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GooglePayController.cancel();
    }
}
