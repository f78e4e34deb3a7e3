/*
 * Filters the controller's payment methods after the wallet check, treating onNoResults as no
 * wallet being ready; keep then either fails the process or runs the next step.
 */
package ch.datatrans.payment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Told which wallets the device can pay with: the process keeps those and every other method,
 * drops the wallets that are not ready, then goes on (or fails when no method is left).
 */
class LoadCallback {
    private final PaymentController controller;
    private final Runnable next;

    LoadCallback(PaymentController controller, Runnable next) {
        this.controller = controller;
        this.next = next;
    }

    private static boolean isWallet(PaymentMethodItem method) {
        return method.getPaymentMethod() == PaymentMethod2.GOOGLE_PAY || method.getPaymentMethod() == PaymentMethod2.SAMSUNG_PAY;
    }

    void onComplete(Collection<PaymentMethodItem> readyWallets) {
        keep(readyWallets);
    }

    void onNoResults() {
        keep(java.util.Collections.<PaymentMethodItem>emptyList());
    }

    private void keep(Collection<PaymentMethodItem> readyWallets) {
        List<PaymentMethodItem> methods = PaymentController.getPaymentMethods(controller);
        // Removing through the iterator avoids a ConcurrentModificationException, and the list
        // must allow removal. From VISA, GOOGLE_PAY and SAMSUNG_PAY with only GOOGLE_PAY ready,
        // VISA and GOOGLE_PAY remain.
        for (Iterator<PaymentMethodItem> it = methods.iterator(); it.hasNext(); ) {
            PaymentMethodItem method = it.next();
            if (isWallet(method) && !readyWallets.contains(method)) {
                it.remove();
            }
        }
        // An empty result, including a list that was empty to begin with, fails with code -1 and
        // no method, and next never runs.
        if (methods.isEmpty()) {
            PaymentController.triggerFail(controller, new PaymentException(PaymentMethodValidator.notAvailableMessage, -1, null));
        } else {
            next.run();
        }
    }
}
