/*
 * Relays controller results to the public listeners: each result notifies every listener
 * registered on the owning process, passing the process rather than the controller.
 */
package ch.datatrans.payment;

import java.util.concurrent.CopyOnWriteArrayList;

class ProcessStateNotifier implements ResultListener {
    final PaymentProcess process;

    ProcessStateNotifier(PaymentProcess process) {
        this.process = process;
    }

    @Override
    public void onResult(PaymentController controller) {
        // The cast restores the element type that the raw-typed accessor drops.
        for (PaymentStateListener listener : (CopyOnWriteArrayList<PaymentStateListener>) PaymentProcess.getListeners(process)) {
            listener.paymentProcessStateChanged(process);
        }
    }
}
