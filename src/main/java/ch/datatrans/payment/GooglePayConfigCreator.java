/*
 * Parcelable creator that rebuilds a GooglePayConfig through its Parcel constructor and allocates
 * typed arrays while Android unparcels the data.
 */
package ch.datatrans.payment;

import android.os.Parcel;
import android.os.Parcelable;

final class GooglePayConfigCreator implements Parcelable.Creator<GooglePayConfig> {
    @Override
    public GooglePayConfig createFromParcel(Parcel parcel) {
        return new GooglePayConfig(parcel);
    }

    @Override
    public GooglePayConfig[] newArray(int size) {
        return new GooglePayConfig[size];
    }
}
