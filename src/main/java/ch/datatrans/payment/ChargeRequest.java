/*
 * Holds the data for a charge request: a method name passed up to NamedItem, a merchant id, a
 * return URL, a test-mode flag and extra string pairs; ResourceLoader sends it to the payment URL.
 */
package ch.datatrans.payment;

import java.util.HashMap;
import java.util.Map;

public class ChargeRequest extends NamedItem {

    private String merchantId;
    private String returnUrl;
    private String token;
    private Integer code;
    private boolean testMode;
    /**
     * Starts as an empty HashMap, so getExtras is non-null by default; setExtras replaces the
     * reference, so a null passed there comes back from getExtras.
     */
    private Map<String, String> extras;

    ChargeRequest(String _method, String _merchantId, String _return_url, boolean _sandbox) {
        super(_method);
        this.merchantId = _merchantId;
        this.returnUrl = _return_url;
        this.testMode = _sandbox;
        this.extras = new HashMap<>();
    }

    void setExtras(Map<String, String> _extras) {
        this.extras = _extras;
    }

    String getMerchantId() {
        return this.merchantId;
    }

    String getReturnUrl() {
        return this.returnUrl;
    }

    Integer getCode() {
        return this.code;
    }

    String getToken() {
        return this.token;
    }

    boolean isTestMode() {
        return this.testMode;
    }

    Map<String, String> getExtras() {
        return extras;
    }
}
