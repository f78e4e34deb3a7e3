/*
 * Gson-mapped vehicle record that Android can also carry in a Parcel: writeToParcel writes the six
 * fields in a fixed order, and CREATOR reads them back in exactly that order, so both must change
 * together.
 */
package ch.tcs.android.parking2020.data.api

import android.os.Parcel
import android.os.Parcelable
import ch.tcs.android.parking2020.data.domain.Vehicle
import com.google.gson.annotations.SerializedName

data class VehicleApi(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String?,
    @SerializedName("numberPlate")
    val numberPlate: String?,
    @SerializedName("numberPlateCountry")
    val numberPlateCountry: String?,
    @SerializedName("vehicleType")
    val vehicleType: Vehicle.VehicleType,
    @SerializedName("type")
    val type: String? = "Private Car"
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleApi> = object : Parcelable.Creator<VehicleApi> {
            override fun createFromParcel(parcel: Parcel): VehicleApi {
                // A null type read from the parcel stays null here, because the "Private Car"
                // default applies only when the constructor is called without a type argument.
                return VehicleApi(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Vehicle.VehicleType.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VehicleApi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Labels numberPlate as number and numberPlateCountry as country.
     */
    override fun toString(): String {
        return "VehicleApi(" +
                "id=$id, " +
                "name=$name, " +
                "number=$numberPlate, " +
                "country=$numberPlateCountry, " +
                "vehicleType=$vehicleType, " +
                "type=$type)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(numberPlate)
        parcel.writeString(numberPlateCountry)
        // The enum is stored by its constant name and restored with valueOf, which throws if the
        // name matches no constant.
        parcel.writeString(vehicleType.name)
        parcel.writeString(type)
    }
}
