/*
 * Captures a payment, its options and its return urls. When run, it first calls show() on the
 * owner's callbacks, taken from PaymentController3.getCallbacks, and then starts the payment on
 * that owner with the captured values.
 */
package ch.datatrans.payment;

class StartPaymentTask implements Runnable {
    final PaymentController3 owner;
    final Payment payment;
    final PaymentOptions2 options;
    final ReturnUrls urls;

    StartPaymentTask(PaymentController3 owner, Payment payment, PaymentOptions2 options, ReturnUrls urls) {
        this.owner = owner;
        this.payment = payment;
        this.options = options;
        this.urls = urls;
    }

    @Override
    public void run() {
        PaymentController3.getCallbacks(owner).show();
        PaymentController3.startPaymentOn(owner, payment, options, urls);
    }
}
