/*
 * Builds the controller's token task for its current transaction id and runs it at once on the
 * calling thread.
 */
package ch.datatrans.payment;

/** Starts the payment app again for the transaction in progress. */
class LaunchTask implements Runnable {
    final PaymentController2 owner;

    LaunchTask(PaymentController2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.createTokenTask(PaymentController2.getTransactionId(owner)).run();
    }
}
