/*
 * Moves the controller to IN_COMPLETION, then runs its notify step and then its result dispatch,
 * in that order, so the notify step already sees the new state.
 */
package ch.datatrans.payment;

/** Settles the payment with the gateway once its page or wallet is done. */
class CompletionTask implements Runnable {
    final PaymentController owner;

    CompletionTask(PaymentController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PaymentController.setState(owner, PaymentState.IN_COMPLETION);
        PaymentController.triggerNotify(owner);
        PaymentController.triggerDispatchResult(owner);
    }
}
