/*
 * A checked exception for payment failures that carries an integer error code and the payment
 * method involved, and optionally a status code and a detail string. The message is either passed
 * in directly or built by combineMessages from an error and a message. When both of those are
 * null, a default from the string table is used. The static initializer fills that table once, at
 * class load, before any constructor can use it. setPaymentMethod can attach the method after
 * construction.
 */
package ch.datatrans.payment;

/**
 * Payment error carrying an error code and the affected payment method.
 */
public class PaymentException extends Exception {
    /**
     * Index 0 is the text placed between error and message; index 1 is the message used when both
     * are null.
     */
    private static final String[] STRINGS;
    private int errorCode;
    private PaymentMethod2 paymentMethod;
    private String detail;
    private Integer statusCode;

    static {
        String[] decoded = new String[2];
        String encoded = "";
        int state = -1;
        int slot = 0;
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int pending;
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 83 : 60 : 57 : 115 : 50));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    if (state != 0) {
                        decoded[slot] = value;
                        state = 0;
                        slot = 1;
                        encoded = "";
                        break;
                    }
                    decoded[slot] = value;
                    STRINGS = decoded;
                    break decode;
                }
                pending = 1;
            }
        }
    }

    /**
     * statusCode and detail stay null with this constructor.
     */
    public PaymentException(String message, int errorCode, PaymentMethod2 paymentMethod) {
        super(message);
        this.errorCode = errorCode;
        this.paymentMethod = paymentMethod;
    }

    public PaymentException(String error, String message, int errorCode, Integer statusCode, PaymentMethod2 paymentMethod) {
        // Same as the full constructor with a null detail.
        this(error, message, errorCode, statusCode, paymentMethod, null);
    }

    PaymentException(String error, String message, int errorCode, Integer statusCode, PaymentMethod2 paymentMethod, String detail) {
        // combineMessages must be static because it runs inside the super(...) argument, before
        // the instance exists.
        super(combineMessages(error, message));
        this.errorCode = errorCode;
        this.statusCode = statusCode;
        this.paymentMethod = paymentMethod;
        this.detail = detail;
    }

    private static String combineMessages(final String error, final String message) {
        // With error "E" and message "M", the result is "E" + STRINGS[0] + "M".
        if (error != null && message != null) {
            return error + STRINGS[0] + message + "";
        }

        // When only one part is present, it is returned unchanged, without the separator.
        if (error != null) return error;
        if (message != null) return message;
        // Both null: the fixed default is used, so the message is never built from nulls.
        return STRINGS[1];
    }

    String getDetail() {
        return detail;
    }

    void setPaymentMethod(PaymentMethod2 paymentMethod2) {
        this.paymentMethod = paymentMethod2;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public PaymentMethod2 getPaymentMethod() {
        return paymentMethod;
    }
}
