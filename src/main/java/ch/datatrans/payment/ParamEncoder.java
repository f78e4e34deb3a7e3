/*
 * encodeInto receives the caller's map and a prefix; encode receives only the method.
 */
package ch.datatrans.payment;

import java.util.Map;

/** The customer details an invoice method needs, which the merchant's app supplies. */
public interface ParamEncoder {
    void encode(PaymentMethod2 paymentMethod);

    void encodeInto(Map<String, String> params, String prefix);
}
