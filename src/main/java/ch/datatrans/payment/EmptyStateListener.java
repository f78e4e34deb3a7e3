/*
 * StateListener tied to a PaymentController whose start and finish notifications do nothing.
 */
package ch.datatrans.payment;

class EmptyStateListener implements StateListener {

    final PaymentController owner;

    EmptyStateListener(PaymentController owner) { this.owner = owner; }

    @Override public void onStart() {}

    @Override public void onFinish() {}
}
