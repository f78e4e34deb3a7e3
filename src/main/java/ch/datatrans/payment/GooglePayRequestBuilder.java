/*
 * Builds the JSON request objects for a Google Pay payment and creates the Wallet payments client.
 * buildPaymentDataRequest starts from buildBaseRequest and adds a one-element method array from
 * buildTokenizedPaymentMethod, a transaction info object and a merchant info object. The tokenized
 * method is buildCardPaymentMethod extended with gateway parameters. Every JSON key and fixed
 * value comes from the strings table by index, and the card network list follows the configured
 * payment methods through toGatewayName.
 */
package ch.datatrans.payment;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GooglePayRequestBuilder {

    /**
     * Entries are read only by index, so reordering them changes which key or value each builder
     * method writes.
     */
    private static final String[] strings = {
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode("")
    };
    private GooglePayConfig config;

    // Strings are stored XOR-encoded with a rolling five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            char value = chars[index];
            switch (index % 5) {
                case 0: {
                    value ^= 81;
                    break;
                }
                case 1: {
                    value ^= 120;
                    break;
                }
                case 2: {
                    value ^= 37;
                    break;
                }
                case 3: {
                    value ^= 36;
                    break;
                }
                default: {
                    value ^= 80;
                    break;
                }
            }
            chars[index] = value;
            index++;
        } while (index < length);
        return new String(chars).intern();
    }

    GooglePayRequestBuilder(GooglePayConfig config) {
        this.config = config;
    }

    PaymentsClient createPaymentsClient(Activity paramActivity, boolean testMode) {
        // Selects the Wallet test environment constant when testMode is true and the production
        // constant otherwise.
        Wallet.WalletOptions walletOptions = (new Wallet.WalletOptions.Builder()).setEnvironment(testMode ? 3 : 1).build();
        return Wallet.getPaymentsClient(paramActivity, walletOptions);
    }

    JSONObject buildBaseRequest() throws JSONException {
        JSONObject request = new JSONObject();
        // The base request carries two integer fields, 2 and 0; buildPaymentDataRequest adds its
        // entries to this same object.
        request.put(strings[8], 2);
        request.put(strings[7], 0);
        return request;
    }

    JSONObject buildPaymentDataRequest(Payment paramPayment) throws JSONException {
        JSONObject request = buildBaseRequest();
        JSONArray methods = new JSONArray();
        // The payment's merchant id, not a card token, is what reaches buildGatewayParameters and
        // ends up under strings[26].
        JSONObject method = buildTokenizedPaymentMethod(paramPayment.getMerchantId());
        methods.put(method);
        request.put(strings[15], methods);
        JSONObject obj = buildTransactionInfo(paramPayment);
        request.put(strings[14], obj);
        request.put(strings[13], buildMerchantInfo());
        return request;
    }

    JSONObject buildCardPaymentMethod() throws JSONException {
        JSONObject method = new JSONObject();
        method.put(strings[2], strings[3]);
        JSONObject parameters = new JSONObject();
        JSONArray auth = buildCardAuthMethods();
        parameters.put(strings[1], auth);
        JSONArray names = buildPaymentMethodNames();
        parameters.put(strings[4], names);
        method.put(strings[5], parameters);
        return method;
    }

    private JSONObject buildMerchantInfo() throws JSONException {
        JSONObject obj = new JSONObject();
        String _id = config.getMerchantId();
        obj.put(strings[6], _id);
        return obj;
    }

    private JSONArray buildCardAuthMethods() {
        JSONArray methods = new JSONArray();
        methods.put(strings[28]);
        methods.put(strings[27]);
        return methods;
    }

    private JSONArray buildPaymentMethodNames() {
        JSONArray names = new JSONArray();
        // Names keep the order of config.getPaymentMethods() and duplicates are not removed; one
        // method without a mapping makes toGatewayName throw and aborts the whole request.
        for (PaymentMethod2 _method : config.getPaymentMethods()) {
            String name = toGatewayName(_method);
            names.put(name);
        }
        return names;
    }

    private JSONObject buildGatewayParameters(String token) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(strings[2], strings[25]);
        JSONObject params = new JSONObject();
        params.put(strings[24], strings[23]);
        params.put(strings[26], token);
        obj.put(strings[5], params);
        return obj;
    }

    private JSONObject buildTokenizedPaymentMethod(String token) throws JSONException {
        JSONObject method = buildCardPaymentMethod();
        // This local shadows the config field; it holds the gateway parameters object, written
        // under strings[0] of the card method.
        JSONObject config = buildGatewayParameters(token);
        method.put(strings[0], config);
        return method;
    }

    private JSONObject buildTransactionInfo(Payment _payment) throws JSONException {
        JSONObject obj = new JSONObject();
        // The amount is taken in minor units and divided by 100 as a float, e.g. 1999 becomes
        // 19.99 and is written as the string "19.99", while 1000 becomes "10.0".
        float _value = (float)_payment.getAmount() / 100.0F;
        obj.put(strings[11], String.valueOf(_value));
        obj.put(strings[10], strings[9]);
        obj.put(strings[12], _payment.getCurrency());
        return obj;
    }

    private String toGatewayName(PaymentMethod2 _method) {
        // CardTypeMapping.ordinalMap turns the enum ordinal into a case number 1 to 5; any other
        // value throws IllegalArgumentException with the method name placed between strings[16]
        // and strings[20].
        switch(CardTypeMapping.ordinalMap[_method.ordinal()]) {
            default:
                String string4= strings[16];
                String name = _method.toString();
                String string20= strings[20];
                String string43 = string4+ name + string20;
                throw new IllegalArgumentException(string43);
            case 1:
                return strings[22];
            case 2:
                return strings[17];
            case 3:
                return strings[18];
            case 4:
                return strings[19];
            case 5:
                return strings[21];
        }
    }
}
