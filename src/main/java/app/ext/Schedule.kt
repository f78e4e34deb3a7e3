/*
 * Treats a null or empty scheduleOfDay as an empty day.
 */
package app.ext

import ch.tcs.android.pushmodulebase.data.models.Schedule

fun Schedule.isScheduleOfDayEmpty(): Boolean {
    return scheduleOfDay.isNullOrEmpty()
}
