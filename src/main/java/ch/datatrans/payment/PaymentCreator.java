/*
 * Rebuilds Payment objects from an Android Parcel by handing the parcel to Payment's own
 * constructor, and allocates typed Payment arrays.
 */
package ch.datatrans.payment;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentCreator implements Parcelable.Creator<Payment> {
    @Override
    public Payment createFromParcel(Parcel source) {
        return new Payment(source);
    }

    @Override
    public Payment[] newArray(int size) {
        return new Payment[size];
    }
}
