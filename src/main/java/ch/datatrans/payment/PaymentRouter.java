/*
 * Sends a chosen payment option down the path its method needs. Samsung Pay and Google Pay first
 * run an availability or readiness check, whose handler receives this router, the option and the
 * listener. Any other method is confirmed to the listener at once.
 */
package ch.datatrans.payment;

class PaymentRouter {
    private final PaymentHost provider;
    private final PaymentOptions2 repository;
    private final boolean useCache;

    PaymentRouter(PaymentHost provider, PaymentOptions2 repository, boolean useCache) {
        this.provider = provider;
        this.repository = repository;
        this.useCache = useCache;
    }

    private void routeToSamsungPay(PaymentMethodItem method, TransactionListener listener) {
        repository.getPaymentOptions();
        // The launcher gets the provider's context and null options, which its constructor does
        // not keep.
        new SamsungPayLauncher(provider.getContext(), null, useCache)
                .checkAvailability(new SamsungPayResultHandler(this, method, listener));
    }

    private void routeToGooglePay(PaymentMethodItem method, TransactionListener listener) {
        GooglePayConfig config = repository.getGooglePayConfig();
        new NetworkModule(config, provider.getActivity(), useCache)
                .checkReadyToPay(new GooglePayReadyHandler(this, method, listener));
    }

    void route(PaymentMethodItem method, TransactionListener listener) {
        if (method.getPaymentMethod() == PaymentMethod2.SAMSUNG_PAY) {
            routeToSamsungPay(method, listener);
            return;
        }
        if (method.getPaymentMethod() == PaymentMethod2.GOOGLE_PAY) {
            routeToGooglePay(method, listener);
            return;
        }
        listener.onOptionConfirmed(method);
    }
}
