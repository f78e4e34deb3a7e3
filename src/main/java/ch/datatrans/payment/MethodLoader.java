/*
 * Loads a set of payment methods by sending each one through a new PaymentRouter, with this object
 * as the listener for the results. pending holds the methods not yet answered, and completed holds
 * those reported through onOptionUpdated. When the last pending method answers, the callback gets
 * onComplete with the collected methods, or onNoResults when none were updated. start must run
 * before any result arrives, because it creates both collections and sets the callback.
 */
package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class MethodLoader implements TransactionListener {

    private LoadCallback callback;
    /**
     * Wrapped as a synchronized collection in start; it keeps the order in which updates arrived.
     */
    private Collection<PaymentMethodItem> completed;
    private final boolean parallel;
    private final PaymentHost requestContext;
    /**
     * A synchronized set, so duplicate methods in the input are only waited for once.
     */
    private Set<PaymentMethodItem> pending;
    private final PaymentOptions2 clientConfig;

    @Override
    public void onOptionUpdated(PaymentMethodItem method, int position) {
        pending.remove(method);
        completed.add(method);
        if (pending.isEmpty()) {
            callback.onComplete(completed);
        }
    }

    @Override
    public void onOptionConfirmed(PaymentMethodItem method) {
        pending.remove(method);
        if (pending.isEmpty()) {
            if (completed.isEmpty()) {
                callback.onNoResults();
                // When the flag is zero, only onNoResults is sent; otherwise control falls through
                // and onComplete also runs with the empty collection.
                if (PaymentMethod2.flag == 0) return;
            }
            callback.onComplete(completed);
        }
    }

    void start(Collection<PaymentMethodItem> methods, LoadCallback handler) {
        int flag = PaymentMethod2.flag;
        // Both collections are filled before any routing, so a callback that arrives during route
        // already sees the full pending set.
        this.pending = Collections.synchronizedSet(new HashSet<>(methods));
        this.completed = Collections.synchronizedCollection(new ArrayList<>());
        this.callback = handler;

        for (PaymentMethodItem method : methods) {
            new PaymentRouter(this.requestContext, this.clientConfig, this.parallel).route(method, this);
            // With the flag set, only the first method is routed, so the others stay pending.
            if (flag != 0) {
                break;
            }
        }
    }

    MethodLoader(PaymentHost requestContext, PaymentOptions2 clientConfig, boolean parallel) {
        this.requestContext = requestContext;
        this.clientConfig = clientConfig;
        this.parallel = parallel;
    }
}
