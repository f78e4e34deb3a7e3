/*
 * Runnable adapter that triggers the controller's prepare-start step when run, so that step can be
 * posted or handed to an executor.
 */
package ch.datatrans.payment;

class ProcessRunnable implements Runnable {
    final PaymentController controller;

    ProcessRunnable(PaymentController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PaymentController.triggerPrepareStart(controller);
    }
}
