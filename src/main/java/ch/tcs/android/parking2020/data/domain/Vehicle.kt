/*
 * Models a vehicle that moves as Gson JSON, as an Android Parcel through the paired writeToParcel
 * and CREATOR, and via Java serialization; map builds one from a VehicleApi.
 */
package ch.tcs.android.parking2020.data.domain

import android.os.Parcel
import android.os.Parcelable
import ch.tcs.android.parking2020.data.api.VehicleApi
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * name is marked transient, so Gson's default exclusion and Java serialization skip it, yet
 * writeToParcel still carries it.
 */
data class Vehicle(
        @SerializedName("name")
        @Transient
        val name: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("method")
        val method: String? = METHOD,
        @SerializedName("plate")
        val plate: String?,
        @SerializedName("type")
        val type: VehicleType? = null

) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel exactly; a missing type writes
     * flag 0 alone, while CAR writes 1 then "CAR".
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(country)
        out.writeString(method)
        out.writeString(plate)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
    }

    enum class VehicleType {
        CAR,
        MOTORCYCLE
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = object : Parcelable.Creator<Vehicle> {
            override fun createFromParcel(parcel: Parcel): Vehicle {
                // valueOf throws if the parceled name matches no VehicleType constant.
                return Vehicle(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else VehicleType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(i: Int): Array<Vehicle?> {
                return arrayOfNulls(i)
            }
        }

        val HARDCODED_VEHICLE = Vehicle("Test", "CH", METHOD, "ZH001122", VehicleType.CAR)

        /**
         * method is set to METHOD regardless of the source.
         */
        fun map(vehicleApi: VehicleApi): Vehicle {
            return Vehicle(vehicleApi.name,
                    vehicleApi.numberPlateCountry,
                    METHOD,
                    vehicleApi.numberPlate,
                    vehicleApi.vehicleType)
        }

        /**
         * METHOD is also the constructor default for method.
         */
        const val METHOD = "BY_PLATE"
        const val METHOD_CARD = "BY_CARD"
    }


}
