/*
 * Immutable latitude/longitude pair that can travel in a Parcel: writeToParcel writes latitude
 * then longitude, and CREATOR reads them back in that order.
 */
package ch.valneza.map.model

import android.os.Parcel
import android.os.Parcelable

class MswLatLng(val latitude: Double, val longitude: Double) : Parcelable {

    /**
     * Equal when both coordinates are equal; hashCode combines them as latitude's hash times 31
     * plus longitude's hash, and toString gives "lat,lng".
     */
    override fun equals(other: Any?): Boolean =
        if (other == null || other !is MswLatLng) super.equals(other) else latitude == other.latitude && longitude == other.longitude
    override fun hashCode(): Int = latitude.hashCode() * 31 + longitude.hashCode()
    override fun describeContents(): Int = 0
    override fun toString(): String = StringBuilder().apply { append(latitude).append(",").append(longitude) }.toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    class LatLngCreator : Parcelable.Creator<MswLatLng> {
        override fun createFromParcel(parcel: Parcel): MswLatLng {
            return MswLatLng(parcel.readDouble(), parcel.readDouble())
        }
        override fun newArray(size: Int): Array<MswLatLng?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MswLatLng> = LatLngCreator()
    }
}
