package ch.tcs.android.parking2020.ui.base.customview

import android.os.Parcelable

/**
 * Parcelable state of a custom MVVM view.
 */
interface MvvmCustomViewState : Parcelable
