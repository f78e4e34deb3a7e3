/*
 * isEnabled checks the host's context again on every call, so its answer follows the host.
 * isActive is fixed at construction as the opposite of testMode.
 */
package ch.datatrans.payment;

/** Whether the device's risk data goes with a card payment: collected always, sent live outside test mode. */
final class RiskDataCollector {
    private final PaymentHost host;
    private final boolean testMode;

    RiskDataCollector(PaymentHost host, boolean testMode) {
        this.host = host;
        this.testMode = testMode;
    }

    boolean isEnabled() {
        return host.getContext() != null;
    }

    boolean isActive() {
        return !testMode;
    }
}
