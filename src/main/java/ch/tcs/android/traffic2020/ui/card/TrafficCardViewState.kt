/*
 * Saves and restores the card through a Parcel that carries one int, written on save and read back
 * and dropped on restore. Every restored card is a new, empty TrafficCardViewState.
 */
package ch.tcs.android.traffic2020.ui.card

import android.os.Parcel
import android.os.Parcelable
import ch.tcs.android.parking2020.ui.base.customview.MvvmCustomViewState

/**
 * Saved state of the traffic dashboard card; the card keeps nothing beyond its view model.
 */
class TrafficCardViewState : MvvmCustomViewState {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficCardViewState> = object : Parcelable.Creator<TrafficCardViewState> {
            override fun createFromParcel(parcel: Parcel): TrafficCardViewState {
                // The int is read to match the one writeToParcel writes, so reads and writes stay
                // in step.
                parcel.readInt()
                return TrafficCardViewState()
            }

            override fun newArray(size: Int): Array<TrafficCardViewState?> = arrayOfNulls(size)
        }
    }
}
