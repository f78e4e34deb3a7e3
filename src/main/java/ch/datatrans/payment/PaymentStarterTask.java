/*
 * Builds a Samsung Pay launcher from the starter's context, options and test mode and asks it for
 * the payment. The starter's composite listener hears every outcome, each tagged with the
 * starter's last reference.
 */
package ch.datatrans.payment;

/** Pays with the Samsung Pay app: reports the card sheet's outcome to the process. */
class PaymentStarterTask implements Runnable {
    final PaymentStarter owner;
    final Payment payment;

    PaymentStarterTask(PaymentStarter owner, Payment payment) {
        this.owner = owner;
        this.payment = payment;
    }

    @Override
    public void run() {
        // Fetched before the try, so the catch can still report to it.
        final CompositeListener listener = PaymentStarter.getCompositeListener(owner);
        try {
            SamsungPayLauncher launcher = new SamsungPayLauncher(PaymentStarter.getContext(owner),
                    PaymentStarter.getOptions(owner), PaymentStarter.isTestMode(owner));
            SamsungPayLauncher.requestPayment(launcher, PaymentStarter.getContext(owner), new IntResultListener() {
                @Override
                public void onResult(int result) {
                    // Only values above zero count as paid; zero or a negated error code, such as
                    // -3, becomes a PaymentException with that code for SAMSUNG_PAY.
                    if (result > 0) {
                        listener.onStatusUpdated(PaymentStarter.getLastReference(owner));
                    } else {
                        listener.onError(new PaymentException(null, result, PaymentMethod2.SAMSUNG_PAY),
                                PaymentStarter.getLastReference(owner));
                    }
                }
            });
        } catch (RuntimeException e) {
            // A runtime failure while building the launcher or requesting the payment goes to the
            // same error callback.
            listener.onError(e, PaymentStarter.getLastReference(owner));
        }
    }
}
