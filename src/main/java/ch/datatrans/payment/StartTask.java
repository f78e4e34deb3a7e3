/*
 * Runnable wrapper that calls GooglePayController.openRelay on the given controller when it runs.
 */
package ch.datatrans.payment;

/** Opens the wallet sheet through the relay activity. */
class StartTask implements Runnable {
    final GooglePayController owner;

    StartTask(GooglePayController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GooglePayController.openRelay(owner);
    }
}
