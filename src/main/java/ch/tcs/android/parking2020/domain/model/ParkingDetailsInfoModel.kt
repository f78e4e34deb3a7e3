/*
 * A label with an optional styled value, forming one ParkingDetailsModel entry.
 */
package ch.tcs.android.parking2020.domain.model

import android.text.SpannableStringBuilder

class ParkingDetailsInfoModel(val title: String, val value: SpannableStringBuilder?) :
    ParkingDetailsModel()
