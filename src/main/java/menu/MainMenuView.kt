/*
 * Turns traffic-module actions into navigation: each method fetches the activity's NavController
 * and navigates by a Directions action or a global action id, except editSchedule, which starts
 * the graph's activity destination for a result.
 */
package menu

import android.app.Activity
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ids.ViewIds
import app.injection3.AutobahnFragmentDirections
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.pushmodulebase.data.models.Schedule
import ch.tcs.android.traffic2020.enum_.PushCategoryType
import ch.tcs.android.traffic2020.model.push.BasePushCategory
import ch.tcs.android.traffic2020.model.push.PushCategory
import com.valneZa.tcs.R
import traffic.viewmodel.NavigationActions

/**
 * Moves between the screens of the traffic module inside its activity's navigation graph.
 */
class MainMenuView(private val activity: Activity) {

    /**
     * Looked up on every access, not stored. findNavController throws IllegalStateException when
     * trafficNavHost has no controller.
     */
    private val navController: NavController
        get() = Navigation.findNavController(activity, R.id.trafficNavHost)

    fun openSettings() {
        navController.navigate(NavigationActions.toSettingsAction())
    }

    /**
     * The gravity places the webcam dialog: centred for a tapped incident, at the top for one
     * opened from the map.
     */
    fun openWebcam(event: TrafficEvent, gravity: Int = Gravity.CENTER) {
        navController.navigate(NavigationActions.toWebcamDialogAction(event, gravity))
    }

    fun openPushSettings() {
        navController.navigate(ViewIds.action_global_settingsPushFragment)
    }

    fun showSubcategories(type: PushCategoryType, category: PushCategory) {
        // Pushes the same screen again with type and category as its arguments, so back returns to
        // the level before.
        navController.navigate(AutobahnFragmentDirections.actionSelf(type, category))
    }

    fun subscribe(category: BasePushCategory) {
        navController.navigate(AutobahnFragmentDirections.actionToPushDialogFragment(category))
    }

    fun unsubscribe(category: BasePushCategory) {
        navController.navigate(AutobahnFragmentDirections.actionToPushOptionsFragment(category))
    }

    /**
     * Opens the quiet-time editor of one day, the activity of the navigation graph; the edited day
     * comes back to the fragment's onActivityResult.
     */
    fun editSchedule(fragment: Fragment, category: BasePushCategory, schedule: Schedule) {
        // Throws if the node is absent or is not an activity destination.
        val editor = navController.graph.findNode(R.id.pushTimeSettingsActivity) as ActivityNavigator.Destination
        // A copy, so the extras never reach the intent the graph keeps.
        val intent = android.content.Intent(editor.intent)
            .putExtra(EXTRA_CATEGORY, category)
            .putExtra(EXTRA_SCHEDULE, schedule)
        // Started from the fragment so that the result returns to it, where REQUEST_EDIT_SCHEDULE
        // matches it.
        fragment.startActivityForResult(intent, REQUEST_EDIT_SCHEDULE)
    }

    fun goBack() {
        // navigateUp is false at the start destination, and the activity is then finished so back
        // still leaves the screen.
        if (!navController.navigateUp()) activity.finish()
    }

    companion object {
        const val EXTRA_SCHEDULE = "SCHEDULE"
        const val EXTRA_CATEGORY = "PUSH_CATEGORY"
        const val REQUEST_EDIT_SCHEDULE = 4711
    }
}
