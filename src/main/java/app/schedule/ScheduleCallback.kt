/*
 * Listener for schedule changes: added, removed, updated, selected, or all cleared at once.
 */
package app.schedule

import ch.tcs.android.pushmodulebase.data.models.Schedule

interface ScheduleCallback {

    fun onScheduleAdded(schedule: Schedule)

    fun onScheduleRemoved(schedule: Schedule)

    fun onScheduleUpdated(schedule: Schedule)

    fun onScheduleSelected(schedule: Schedule)

    fun onSchedulesCleared()
}
