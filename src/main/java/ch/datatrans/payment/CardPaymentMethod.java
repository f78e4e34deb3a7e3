/*
 * Models a stored card as a CardMethod plus a masked number, expiry year and month, and a holder
 * name. The @SerializedName annotations fix the Gson JSON keys independently of the Java field
 * names. When the class loads, a static initializer decodes thirteen label strings into STRINGS.
 * toString joins those labels with the card data, and class initialization ensures the labels are
 * ready before any call. Only the expiry fields have getters here, so the masked number and holder
 * name appear only through toString or serialization.
 */
package ch.datatrans.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a saved card payment method.
 */
public final class CardPaymentMethod extends CardMethod {
    private static final String[] STRINGS;

    /**
     * Kept exactly as passed to the constructor, with no format check; toString prints it on its
     * own line.
     */
    @SerializedName("maskedCC")
    private String maskedCardNumber;

    /**
     * Plain ints with no range check, so a month of 0 or 13 is stored and printed as given.
     */
    @SerializedName("expYear")
    private int expiryYear;

    @SerializedName("expMonth")
    private int expiryMonth;

    @SerializedName("cardHolder")
    private String cardHolderName;

    // decodes the obfuscated string constants
    static {
        // Thirteen slots, filled in order 0 to 12; STRINGS is assigned only after the last slot is
        // written, so no reader sees a partly filled array.
        String[] strings = new String[13];
        String encoded = "";
        // step and slot form a small state machine: step -1 reaches the default case and fills
        // slot 0, each step k from 0 to 10 fills slot k+1, and step 11 fills slot 12 and leaves
        // the loop.
        int step = -1;
        int slot = 0;
        decoding:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            int pending;
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int position = index;
                    while (true) {
                        char ch = chars[index];
                        int keyIndex = position % 5;
                        // Each character is XORed with one of five fixed key values chosen by
                        // position modulo 5; for example position 7 gives key index 2, and
                        // position 10 wraps back to index 0.
                        chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 25 : 69 : 2 : 14 : 57));
                        position++;
                        if (length != 0) {
                            break;
                        }
                        index = length;
                    }
                    index = position;
                    pending = 0;
                    continue;
                }
                if (length <= index) {
                    // intern makes each decoded label share one instance with any equal pooled
                    // string.
                    String decoded = new String(chars).intern();
                    switch (step) {
                        case 0:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 2;
                            step = 1;
                            // continue decoding restarts the outer loop, which re-reads encoded
                            // and resets index to 0 for the next string.
                            continue decoding;
                        case 1:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 3;
                            step = 2;
                            continue decoding;
                        case 2:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 4;
                            step = 3;
                            continue decoding;
                        case 3:
                            strings[slot] = decoded;
                            encoded = "";
                            step = 4;
                            slot = 5;
                            continue decoding;
                        case 4:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 6;
                            step = 5;
                            continue decoding;
                        case 5:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 7;
                            step = 6;
                            continue decoding;
                        case 6:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 8;
                            step = 7;
                            continue decoding;
                        case 7:
                            strings[slot] = decoded;
                            encoded = "";
                            step = 8;
                            slot = 9;
                            continue decoding;
                        case 8:
                            strings[slot] = decoded;
                            encoded = "";
                            step = 9;
                            slot = 10;
                            continue decoding;
                        case 9:
                            strings[slot] = decoded;
                            encoded = "";
                            step = 10;
                            slot = 11;
                            continue decoding;
                        case 10:
                            strings[slot] = decoded;
                            slot = 12;
                            encoded = "";
                            step = 11;
                            continue decoding;
                        case 11:
                            strings[slot] = decoded;
                            // STRINGS is published only here, after the twelfth transition has
                            // filled every slot.
                            STRINGS = strings;
                            break decoding;
                        default:
                            strings[slot] = decoded;
                            encoded = "";
                            step = 0;
                            slot = 1;
                            continue decoding;
                    }
                }
                pending = 1;
            }
        }
    }

    /**
     * Passes the payment method and alias to CardMethod and stores the four card fields unchanged,
     * without null or range checks.
     */
    public CardPaymentMethod(PaymentMethod2 paymentMethod, String alias, String maskedCardNumber, int expiryYear, int expiryMonth, String cardHolderName) {
        super(paymentMethod, alias);
        this.maskedCardNumber = maskedCardNumber;
        this.expiryYear = expiryYear;
        this.expiryMonth = expiryMonth;
        this.cardHolderName = cardHolderName;
    }

    /**
     * Builds a multi-line text in which decoded labels precede each value and STRINGS[4] starts
     * each field group. The name and identifier are read through getPaymentMethod, so that getter
     * must not return null here. Example: for expiry month 3 the month line reads STRINGS[4],
     * STRINGS[2], then 3 and a newline.
     */
    @Override
    public String toString() {
        return STRINGS[5] + STRINGS[4] +
                STRINGS[7] + getPaymentMethod().getName() + STRINGS[10] + getPaymentMethod().getIdentifier() +
                STRINGS[3] + STRINGS[4] + STRINGS[0] + getAlias() + "\n" + STRINGS[4] + STRINGS[8] +
                maskedCardNumber + "\n" + STRINGS[4] + STRINGS[1] + expiryYear + "\n" +
                STRINGS[4] + STRINGS[2] + expiryMonth + "\n" + STRINGS[4] + STRINGS[9] +
                cardHolderName + "\n" + STRINGS[6];
    }

    /**
     * The cast assumes that CardMethod.clone returns an object of this runtime class.
     */
    @Override
    public CardPaymentMethod clone() {
        CardPaymentMethod copy = (CardPaymentMethod) super.clone();
        return copy;
    }

    /**
     * Returns the month from the card expiry date.
     *
     * @return the expiry month
     */
    public int getExpiryMonth() {
        return expiryMonth;
    }

    /**
     * Returns the year from the card expiry date.
     *
     * @return the expiry year
     */
    public int getExpiryYear() {
        return expiryYear;
    }
}
