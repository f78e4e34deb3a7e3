/*
 * Parcelable pair that carries a view's superclass state and its MVVM state through save and
 * restore. writeToParcel writes superState and then state, and WrapperCreator reads them back in
 * that same order, so the two must stay in step. Either value may be null.
 */
package ch.tcs.android.parking2020.ui.base.customview

import android.os.Parcel
import android.os.Parcelable

/**
 * Class used to hold state
 * [superState] - View state
 * [state] - [MvvmCustomViewState] implementation
 */
class MvvmCustomViewStateWrapper(val superState: Parcelable?, val state: MvvmCustomViewState?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MvvmCustomViewStateWrapper> = WrapperCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(superState, flags)
        out.writeParcelable(state, flags)
    }

    class WrapperCreator : Parcelable.Creator<MvvmCustomViewStateWrapper> {
        /**
         * Uses this class's class loader so the custom state classes can be found, then casts the
         * second value to MvvmCustomViewState.
         */
        override fun createFromParcel(parcel: Parcel) =
            MvvmCustomViewStateWrapper(
                parcel.readParcelable<Parcelable>(
                MvvmCustomViewStateWrapper::class.java.classLoader
            ), parcel.readParcelable<Parcelable>(
                MvvmCustomViewStateWrapper::class.java.classLoader) as MvvmCustomViewState?
            )

        override fun newArray(size: Int) = arrayOfNulls<MvvmCustomViewStateWrapper>(size)

    }

}
