/*
 * Wraps the session JSON and reads it only on demand. Nothing is checked in the constructor, so a
 * missing required field fails with JSONException only when getPayment, getPaymentMethods or
 * getAliasSelection is called. isPaymentFlow tells the two shapes apart by whether an "amount" key
 * is present.
 */
package ch.datatrans.payment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A gateway session read back from the gateway: either a payment with its methods, or a choice of
 * saved aliases; and the return addresses of its pages.
 */
class TransactionRequest {
    private final JSONObject json;

    TransactionRequest(JSONObject json) {
        this.json = json;
    }

    void applyOptions(PaymentOptions2 options) {
        // Without a "testOnly" key, the options keep their current test mode.
        options.setTestMode(json.optBoolean("testOnly", options.isTestMode()));
    }

    boolean isPaymentFlow() {
        return json.has("amount");
    }

    Payment getPayment() throws JSONException {
        return new Payment(json.getString("merchantId"), json.getString("refno"), json.getString("currency"),
                json.getInt("amount"), json.optString("description", null));
    }

    List<PaymentMethodItem> getPaymentMethods() throws JSONException {
        List<PaymentMethodItem> methods = new ArrayList<>();
        JSONArray ids = json.getJSONArray("methods");
        for (int i = 0; i < ids.length(); i++) {
            // Identifiers that fromIdentifier cannot resolve return null and are skipped, so the
            // list can be shorter than the JSON array, or even empty.
            PaymentMethod2 type = PaymentMethod2.fromIdentifier(ids.getString(i));
            if (type != null) {
                methods.add(new PaymentMethodItem(type));
            }
        }
        return methods;
    }

    ReturnUrls getReturnUrls() {
        JSONObject urls = json.optJSONObject("returnUrls");
        // Without a "returnUrls" object this returns null; a single missing url inside the object
        // comes back as an empty string from optString.
        return urls == null ? null
                : new ReturnUrls(urls.optString("success"), urls.optString("error"), urls.optString("cancel"));
    }

    AliasSelection getAliasSelection() throws JSONException {
        return new AliasSelection(json.getString("merchantId"), json.getString("currency"), getPaymentMethods());
    }
}
