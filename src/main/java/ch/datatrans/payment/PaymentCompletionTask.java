/*
 * Drives a PaymentController's completion step. If the controller reports finished, the task sets
 * BEFORE_COMPLETION and notifies. If not, it goes straight to scheduling completion through the
 * controller's static hook.
 */
package ch.datatrans.payment;

class PaymentCompletionTask implements Runnable {

    @Override
    public void run() {
        if (PaymentController.isFinished(owner)) {
            PaymentController.setState(owner, PaymentState.BEFORE_COMPLETION);
            PaymentController.triggerNotify(owner);
            if (PaymentMethod2.flag == 0) {
                return;
            }
        }
        PaymentController.triggerScheduleCompletion(owner);
    }

    PaymentCompletionTask(PaymentController owner) { this.owner = owner; }

    final PaymentController owner;
}
