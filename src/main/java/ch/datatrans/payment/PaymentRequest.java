/*
 * Collects payment request values through setters, checks that a given payment method has the
 * fields it needs, and writes the set values into a parameter map. encodeForMethod chooses its
 * checks from a case number looked up by the method's ordinal. Every supported case first checks
 * the ParamEncoder and has it encode for the method. fillParams lets the ParamEncoder write first,
 * then adds each non-null field under its name from the STRINGS table. Both methods dereference
 * paramEncoder, so setParamEncoder must be called before either one.
 */
package ch.datatrans.payment;

import app.tls.Preconditions;
import java.util.Map;

public class PaymentRequest {
    // String table, decoded once when the class loads
    private static final String[] STRINGS = {
            decodeString(""), decodeString(""), decodeString(""), decodeString(""),
            decodeString(""), decodeString(""), decodeString(""), decodeString(""),
            decodeString(""), decodeString(""), decodeString(""), decodeString("")
    };

    private ParamEncoder paramEncoder;
    private MerchantProvider merchantProvider;
    private String customerId;
    private String orderId;
    private String amount;
    private String currency;
    private String reference;
    private String language;
    private String cardAlias;
    private String description;

    /**
     * XORs each char with a key picked by its position modulo 5, so positions 0, 5 and 10 all use
     * keyAt(0), then interns the result. An empty input gives an empty output.
     */
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int position = 0; position < chars.length; position++) {
            chars[position] = (char) (chars[position] ^ keyAt(position % 5));
        }
        return new String(chars).intern();
    }

    /**
     * Slots 0 to 3 each have their own key; slot 4, and any other value, falls to the default.
     */
    private static int keyAt(int slot) {
        switch (slot) {
            case 0:
                return 101;
            case 1:
                return 31;
            case 2:
                return 20;
            case 3:
                return 42;
            default:
                return 50;
        }
    }

    void encodeForMethod(PaymentMethod2 paymentMethod) {
        // A method with no case number looks up 0, reaches default and throws
        // UnsupportedOperationException with the method's name after STRINGS[6]. Case 2 checks the
        // most fields, and no case checks customer id or currency.
        switch (PaymentMethodOrdinals.ordinalMap[paymentMethod.ordinal()]){
            case 1:
                encodeBase(paymentMethod);
                logField(merchantProvider, STRINGS[2], paymentMethod);
                logField(language, STRINGS[1], paymentMethod);
                logField(cardAlias, STRINGS[5], paymentMethod);
                break;
            case 2:
                encodeBase(paymentMethod);
                logField(merchantProvider, STRINGS[2], paymentMethod);
                logField(orderId, STRINGS[8], paymentMethod);
                logField(amount, STRINGS[4], paymentMethod);
                logField(reference, STRINGS[3], paymentMethod);
                logField(language, STRINGS[1], paymentMethod);
                logField(description, STRINGS[7], paymentMethod);
                break;
            case 3:
                encodeBase(paymentMethod);
                logField(merchantProvider, STRINGS[2], paymentMethod);
                break;
            case 4:
                encodeBase(paymentMethod);
                logField(orderId, STRINGS[8], paymentMethod);
                break;
            default:
                throw new UnsupportedOperationException(STRINGS[6] + paymentMethod.getName());
        }
    }

    /**
     * The check on paramEncoder runs before encode is called on it.
     */
    private void encodeBase(PaymentMethod2 paymentMethod) {
        logField(paramEncoder, STRINGS[0], paymentMethod);
        paramEncoder.encode(paymentMethod);
    }

    /**
     * paramEncoder.encodeInto runs first, and each later put replaces any entry under the same
     * name. A null field adds nothing, so an earlier entry under its name stays. The merchant
     * provider contributes its getId(), or nothing when unset.
     */
    protected void fillParams(Map<String, String> params) {
        paramEncoder.encodeInto(params, STRINGS[10]);
        putIfPresent(params, STRINGS[2], merchantProvider != null ? merchantProvider.getId() : null);
        putIfPresent(params, STRINGS[9], customerId);
        putIfPresent(params, STRINGS[8], orderId);
        putIfPresent(params, STRINGS[4], amount);
        putIfPresent(params, STRINGS[11], currency);
        putIfPresent(params, STRINGS[3], reference);
        putIfPresent(params, STRINGS[1], language);
        putIfPresent(params, STRINGS[5], cardAlias);
        putIfPresent(params, STRINGS[7], description);
    }

    /**
     * Passes the value, this class's simple name, the field label and the method to
     * Preconditions.checkNotNullWithName.
     */
    private void logField(Object field, String fieldName, PaymentMethod2 paymentMethod) {
        Preconditions.checkNotNullWithName(field, this.getClass().getSimpleName(), fieldName, paymentMethod);
    }

    private void putIfPresent(Map<String, String> params, String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
    }

    public void setParamEncoder(ParamEncoder paramEncoder) {
        this.paramEncoder = paramEncoder;
    }

    public void setMerchantProvider(MerchantProvider merchantProvider) {
        this.merchantProvider = merchantProvider;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
