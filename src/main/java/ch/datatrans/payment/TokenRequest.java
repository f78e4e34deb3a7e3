/*
 * The transaction id, payment and card method are fixed at construction. Environment, custom
 * parameters, return url, fail url and session id are set afterwards and stay null until then.
 * UrlEncoder.encodeBody reads all of them into form fields and drops the null ones, so a setter
 * that is never called simply leaves its field out of the request.
 */
package ch.datatrans.payment;

import java.util.Map;

/** A settlement request that charges a payment to a saved alias. */
class TokenRequest extends NamedItem {
    private final Payment payment;
    private final CardMethod cardMethod;
    private String environment;
    /**
     * encodeBody appends these after the fixed fields. A key that is already among them is sent a
     * second time, and a null value is sent as the text "null".
     */
    private Map<String, String> customParams;
    private String returnUrl;
    private String failUrl;
    private String sessionId;

    TokenRequest(String transactionId, Payment payment, CardMethod cardMethod) {
        // The transaction id is handed to NamedItem; this class keeps no copy of its own.
        super(transactionId);
        this.payment = payment;
        this.cardMethod = cardMethod;
    }

    Payment getPayment() {
        return payment;
    }

    CardMethod getCardMethod() {
        return cardMethod;
    }

    String getEnvironment() {
        return environment;
    }

    void setEnvironment(String environment) {
        this.environment = environment;
    }

    Map<String, String> getCustomParams() {
        return customParams;
    }

    void setCustomParams(Map<String, String> customParams) {
        this.customParams = customParams;
    }

    String getReturnUrl() {
        return returnUrl;
    }

    void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    String getFailUrl() {
        return failUrl;
    }

    void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    String getSessionId() {
        return sessionId;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
