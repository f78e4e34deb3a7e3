/*
 * Wraps one NavController, found lazily on the activity's nav host view, behind named methods that
 * each fire a single action or destination id. Most methods build a NavDirections from one of
 * three directions classes and hand it to navigateTo. The two detail methods also attach
 * shared-element extras and go through navigateWithExtras. An action resolves against the current
 * destination, so each action-based method works only while the screen that owns its directions
 * class is current.
 */
package app.events.navigation

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import elnoza.ElnoZaFragmentDirections
import app.events.ui.SearchDirections
import app.resources4.ViewIds
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity
import filter.settings.FilterSettingsFragmentDirections

class EventsNavigator(private val activity: ElnoZaActivity) {
    
    /**
     * The lookup waits until the first navigation call, so the activity's content view with the
     * nav host must already be set. findNavController throws if no controller is found for that
     * id.
     */
    private val navController by lazy { 
        Navigation.findNavController(activity, ViewIds.aemNavHostFragment) 
    }
    
    /**
     * Navigate to events home/search screen
     */
    fun navigateToEventsHome() {
        val action = SearchDirections.Companion.dateFilterAction()
        navigateTo(action)
    }
    
    /**
     * Navigate to event detail screen with shared element transitions
     */
    fun navigateToEventDetailWithSharedElements(
        eventId: Int,
        eventImageView: ImageView,
        eventTitleView: TextView
    ) {
        val action = ElnoZaFragmentDirections.Companion.openEventDetails(eventId)
        // Each view is paired with a transition name. The destination's views must carry the same
        // names, "event_image" and "event_title", for the shared-element transition to match them.
        val extras = FragmentNavigatorExtras(
            eventImageView to "event_image",
            eventTitleView to "event_title"
        )
        navigateWithExtras(action, extras)
    }

    /**
     * Navigate to event detail screen by ID
     */
    fun navigateToEventDetailByIdWithSharedElements(
        eventId: Int,
        eventImageView: ImageView,
        eventTitleView: TextView
    ) {
        // Same as the method above, except the action comes from SearchDirections, so it resolves
        // only while the search destination is current.
        val action = SearchDirections.Companion.openEventDetails(eventId)
        val extras = FragmentNavigatorExtras(
            eventImageView to "event_image",
            eventTitleView to "event_title"
        )
        navigateWithExtras(action, extras)
    }
    
    /**
     * Navigate to events list screen
     */
    fun navigateToEventList() {
        // Fires the toFilterSettings action with argument 1.
        val action = SearchDirections.Companion.toFilterSettings(1)
        navigateTo(action)
    }
    
    /**
     * Navigate to home screen
     */
    fun navigateToHome() {
        val action = ElnoZaFragmentDirections.Companion.openGroupFilters()
        navigateTo(action)
    }
    
    /**
     * Navigate to event categories screen
     */
    fun navigateToEventCategories() {
        val action = SearchDirections.Companion.groupFilterAction()
        navigateTo(action)
    }
    
    /**
     * Navigate to event settings screen
     */
    fun navigateToEventSettings() {
        val action = FilterSettingsFragmentDirections.toGroupFilterFragment()
        navigateTo(action)
    }
    
    /**
     * Navigate to event calendar screen
     */
    fun navigateToEventCalendar() {
        // Opens filter settings with argument 0, while navigateToEventList passes 1 through
        // SearchDirections.
        val action = ElnoZaFragmentDirections.Companion.openFilterSettings(0)
        navigateTo(action)
    }
    
    /**
     * Navigate to event archive screen
     */
    fun navigateToEventArchive() {
        val action = SearchDirections.Companion.categoryFilterAction()
        navigateTo(action)
    }
    
    /**
     * Navigate to destination
     */
    fun navigateToDestination(destinationId: Int) {
        // Passes only the id, so args, options and extras keep their null defaults.
        navigateToDestinationWithExtras(destinationId)
    }
    
    /**
     * Navigate to destination with extras
     */
    fun navigateToDestinationWithExtras(
        destinationId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        extras: FragmentNavigator.Extras? = null
    ) {
        // The id may name an action or a destination. Args travel as an untyped Bundle, so the
        // receiving screen must read the same keys.
        navController.navigate(destinationId, args, navOptions, extras)
    }
    
    /**
     * Navigate using directions
     */
    fun navigateTo(directions: NavDirections) {
        navController.navigate(directions)
    }
    
    /**
     * Navigate using directions with extras
     */
    fun navigateWithExtras(directions: NavDirections, extras: FragmentNavigator.Extras) {
        navController.navigate(directions, extras)
    }
    
    /**
     * Navigate up in the back stack
     */
    fun navigateUp() {
        // The Boolean result, which is false when no navigation happened, is discarded.
        navController.navigateUp()
    }
    
    /**
     * Navigate to search
     */
    fun navigateToSearch() {
        navigateToDestination(ViewIds.eventsSearchFragment)
    }
}
