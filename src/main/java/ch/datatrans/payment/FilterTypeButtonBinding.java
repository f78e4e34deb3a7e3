/*
 * Posts the merchant id, the transaction id and the extra params to the gateway's app-transaction
 * URL, form-encoded. The transaction id goes where AuthorizationAction puts the alias, and no
 * currency is sent. The reply is read by AuthorizationAction.pair, so absent fields come back
 * null.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.util.Map;

/** Asks the gateway to hand a transaction to the payment app: its reference and the app's code. */
class FilterTypeButtonBinding implements ThrowingSupplier<StringPair> {
    final GooglePayListener client;
    final String transactionId;
    final Map<String, String> params;

    FilterTypeButtonBinding(GooglePayListener client, String transactionId, Map<String, String> params) {
        this.client = client;
        this.transactionId = transactionId;
        this.params = params;
    }

    @Override
    public StringPair call() throws PaymentException, IOException {
        String body = UrlEncoder.buildRequestBody(GooglePayListener.getMerchantId(client), transactionId, null, params);
        String raw = GooglePayListener.readResponse(client, GooglePayListener.post(client,
                GooglePayListener.getIdGenerator(client).url("app-transaction"), body, "application/x-www-form-urlencoded"));
        return AuthorizationAction.pair(raw);
    }
}
