/*
 * A Serializable, mutable pair of a push group name and its schedule string, filled field by field
 * by PushScheduleParser.
 */
package ch.tcs.android.pushmodulebase.data.models

import java.io.Serializable

data class PushGroup(var name:String, var schedule:String):Serializable {

}
