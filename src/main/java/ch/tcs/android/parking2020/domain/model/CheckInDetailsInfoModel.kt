/*
 * Pairs a title with an optional styled SpannableStringBuilder value as one list entry.
 */
package ch.tcs.android.parking2020.domain.model

import android.text.SpannableStringBuilder

class CheckInDetailsInfoModel(
    val title: String,
    val value: SpannableStringBuilder?,
) : ParkingRVItemModel()
