/*
 * Every method starts MainActivity from the held activity: openDetails and show start it with no
 * event, while showTrafficEvent passes the event for the screen to open with.
 */
package navigation

import android.app.Activity
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.modulebase.presentation.base.ActivityHolder
import ch.tcs.android.traffic2020.ui.MainActivity

/**
 * Opens the traffic module's screens from the dashboard, app links and notifications.
 */
class Navigator(activity: Activity) : ActivityHolder(activity) {

    fun openDetails() {
        MainActivity.start(getActivity())
    }

    fun show() {
        MainActivity.start(getActivity())
    }

    fun showTrafficEvent(event: TrafficEvent) {
        MainActivity.start(getActivity(), event)
    }
}
