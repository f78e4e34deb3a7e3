/*
 * Posts the payment, the method's gateway identifier and the options' custom params to the
 * gateway's app-payment URL, form-encoded. The reply is read by AuthorizationAction.pair, so an
 * error reply goes through UrlEncoder.parseResponse and absent fields come back null.
 */
package ch.datatrans.payment;

import java.io.IOException;

/** Opens a transaction for a payment made in the payment app: its reference and the app's code. */
class CancelAction implements ThrowingSupplier<StringPair> {
    final GooglePayListener client;
    final Payment payment;
    final PaymentMethod2 method;
    final PaymentOptions2 options;

    CancelAction(GooglePayListener client, Payment payment, PaymentMethod2 method, PaymentOptions2 options) {
        this.client = client;
        this.payment = payment;
        this.method = method;
        this.options = options;
    }

    @Override
    public StringPair call() throws PaymentException, IOException {
        // getIdentifier is the enum constant's name, such as GOOGLE_PAY, not its display name.
        String body = UrlEncoder.buildPaymentBody(GooglePayListener.getMerchantId(client), payment, method.getIdentifier(),
                options.getCustomParams());
        String raw = GooglePayListener.readResponse(client, GooglePayListener.post(client,
                GooglePayListener.getIdGenerator(client).url("app-payment"), body, "application/x-www-form-urlencoded"));
        return AuthorizationAction.pair(raw);
    }
}
