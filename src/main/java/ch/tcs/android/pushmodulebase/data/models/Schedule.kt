/*
 * A Serializable, mutable holder for one schedule entry: dayOfWeekResId plus four nullable string
 * fields.
 */
package ch.tcs.android.pushmodulebase.data.models

import java.io.Serializable

data class Schedule(
    var dayOfWeekResId:Int,
    var scheduleDisplayingInterval:String?,
    var scheduleOfDay:String?,
    var prefix:String?,
    var pushRoute:String?

):Serializable {

}
