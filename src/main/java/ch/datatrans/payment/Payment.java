/*
 * Describes one payment (merchant, transaction, currency, amount, description) and is passed
 * between components as a Parcelable, for instance as the extra that ExternalProcessRelayActivity
 * hands to the Google Pay request. The public constructor rejects a null merchant id, transaction
 * id or currency. It accepts a null description and performs no range check on the amount.
 * writeToParcel and the Parcel constructor share one field order. clone is a shallow copy, which
 * copies every field here because all of them are Strings or an int.
 */
package ch.datatrans.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class Payment implements Cloneable, Parcelable {

    public static final Creator<Payment> CREATOR;

    /**
     * Three exception messages, indexed in the order of the null checks in the public constructor.
     */
    private static final String[] strings;

    private String merchantId;

    private String transactionId;

    private String currency;

    private int amount;

    private String description;

    // Decodes the obfuscated string constants.
    static {
        // State -1 fills slot 0, state 0 fills slot 1, and state 1 fills slot 2. After that it
        // publishes the array and only then assigns CREATOR, so the array is set before CREATOR.
        String[] values = new String[3];
        String encoded = "";
        int state = -1;
        int index = 0;
        decode:
        while (true) {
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
                        char c = chars[pos];
                        int mod = next % 5;
                        // Each char is XORed with one of five keys, chosen by its position modulo
                        // 5.
                        chars[pos] = (char) (c ^ (mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 88 : 45 : 32 : 15 : 124));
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
                    String decoded = new String(chars).intern();
                    if (state != 0) {
                        if (state == 1) {
                            values[index] = decoded;
                            strings = values;
                            CREATOR = new PaymentCreator();
                            break decode;
                        }
                        values[index] = decoded;
                        encoded = "";
                        state = 0;
                        index = 1;
                    } else {
                        values[index] = decoded;
                        encoded = "";
                        index = 2;
                        state = 1;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: amount, currency,
     * merchant id, transaction id, description.
     */
    protected Payment(Parcel in) {
        this.amount = in.readInt();
        this.currency = in.readString();
        this.merchantId = in.readString();
        this.transactionId = in.readString();
        this.description = in.readString();
    }

    @Override
    public Payment clone() {
        try {
            return (Payment) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here; the checked
            // exception is wrapped in an Error only to satisfy the compiler.
            throw new Error(e);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.amount);
        out.writeString(this.currency);
        out.writeString(this.merchantId);
        out.writeString(this.transactionId);
        out.writeString(this.description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Payment(String merchantId, String transactionId, String currency, int amount, String description) throws IllegalArgumentException {
        // The checks run in order, so when several arguments are null only the first one, merchant
        // id, is reported.
        if (merchantId == null) {
            throw new IllegalArgumentException(strings[0]);
        }
        if (transactionId == null) {
            throw new IllegalArgumentException(strings[1]);
        }
        if (currency == null) {
            throw new IllegalArgumentException(strings[2]);
        }
        this.merchantId = merchantId;
        this.transactionId = transactionId;
        this.currency = currency;
        this.amount = amount;
        this.description = description;
    }

    public int getAmount() {
        return this.amount;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    String getDescription() {
        return this.description;
    }
}
