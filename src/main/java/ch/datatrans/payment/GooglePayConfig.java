/*
 * Parcelable carrier for the Google Pay settings passed to ExternalProcessRelayActivity: a list of
 * PaymentMethod2 entries and a merchant id. writeToParcel and the Parcel constructor must use the
 * same order, list first and merchant id second, or the fields come back shifted.
 */
package ch.datatrans.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GooglePayConfig implements Parcelable {

    private List<PaymentMethod2> paymentMethods = new ArrayList<>();

    private String merchantId;

    public static final Creator<GooglePayConfig> CREATOR = new GooglePayConfigCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(this.paymentMethods);
        out.writeString(this.merchantId);
    }

    protected GooglePayConfig(Parcel in) {
        // readList fills the list that was created when the field was initialised.
        in.readList(this.paymentMethods, null);
        this.merchantId = in.readString();
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public List<PaymentMethod2> getPaymentMethods() {
        return this.paymentMethods;
    }
}
