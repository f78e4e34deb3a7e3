/*
 * Wraps a single non-null PaymentMethod2, serialized by Gson under the name "paymentMethod", and
 * supports shallow copies through clone. The constructor rejects null with an
 * IllegalArgumentException whose message is built in the static initializer.
 */
package ch.datatrans.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Entry holding a single payment method.
 */
public class PaymentMethodItem implements Serializable, Cloneable {

    private static final String nullMessage;
    @SerializedName("paymentMethod")
    private PaymentMethod2 paymentMethod;

    public PaymentMethodItem(final PaymentMethod2 paymentMethod) throws IllegalArgumentException {
        if (paymentMethod == null) {
            throw new IllegalArgumentException(nullMessage);
        }
        this.paymentMethod = paymentMethod;
    }

    public PaymentMethod2 getPaymentMethod() {
        return this.paymentMethod;
    }

    public static boolean enabled;

    /**
     * Creates a copy of this payment data.
     */
    @Override
    public PaymentMethodItem clone() {
        try {
            // Object.clone copies fields one by one, so the copy shares the same PaymentMethod2
            // reference. Because the class implements Cloneable, the catch is not expected to run
            // and is rethrown as an Error.
            return (PaymentMethodItem) super.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new Error(cnse);
        }
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;

        do {
            char current = chars[index];
            byte key;
            switch(index % 5) {
            case 0:
                key = 108;
                break;
            case 1:
                key = 99;
                break;
            case 2:
                key = 99;
                break;
            case 3:
                key = 19;
                break;
            default:
                key = 82;
            }

            // Each character is XORed with one of five keys chosen by its position modulo 5.
            chars[index] = (char)(current ^ key);
            index++;
        } while(length > index);

        nullMessage = (new String(chars)).intern();
    }
}
