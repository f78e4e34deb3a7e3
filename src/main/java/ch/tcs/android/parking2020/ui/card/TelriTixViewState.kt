/*
 * Saves and restores a view state that carries no data: writeToParcel writes a single int and
 * createFromParcel reads it back and discards it.
 */
package ch.tcs.android.parking2020.ui.card

import android.os.Parcel
import android.os.Parcelable

import ch.tcs.android.parking2020.ui.base.customview.MvvmCustomViewState

class TelriTixViewState: MvvmCustomViewState {

    constructor() : super()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TelriTixViewState> = object : Parcelable.Creator<TelriTixViewState> {

            override fun createFromParcel(parcel: Parcel): TelriTixViewState {
                // Reads the same single int written by writeToParcel so the parcel stays aligned.
                parcel.readInt()
                return TelriTixViewState()
            }

            override fun newArray(size: Int): Array<TelriTixViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
