package app.events.navigation

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.events.directions.PaymentMethodRegistry
import app.events.ui.SearchDirections
import app.resources4.ViewIds
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity
import filter.settings.FilterSettingsFragmentDirections
import navigation.b_2
import navigation.s_2
import navigation.x_2
import w1.e_2
import w1.f_2

/**
 * Must be created with the activity that hosts the nav host, because the controller is looked up
 * from it.
 */
class EventsNavigator(private val activity: ElnoZaActivity) {
    
    /**
     * Lazy so the lookup waits until first navigation, after the activity's views exist.
     */
    private val navController by lazy { 
        b_2.a(activity, ViewIds.aemNavHostFragment) 
    }
    
    /**
     * Navigate to events home/search screen
     */
    fun navigateToEventsHome() {
        val action = SearchDirections.Companion.actionToEventsHome()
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
        // The transition names must match those set on the target screen, or the shared element
        // animation will not run.
        val action = PaymentMethodRegistry.Companion.actionToEventDetail(eventId)
        val extras = f_2.a(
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
        // Same as above, but the action comes from SearchDirections, so it must start from the
        // search graph location.
        val action = SearchDirections.Companion.actionToEventDetail(eventId)
        val extras = f_2.a(
            eventImageView to "event_image",
            eventTitleView to "event_title"
        )
        navigateWithExtras(action, extras)
    }
    
    /**
     * Navigate to events list screen
     */
    fun navigateToEventList() {
        val action = SearchDirections.Companion.actionToEventList()
        navigateTo(action)
    }
    
    /**
     * Navigate to home screen
     */
    fun navigateToHome() {
        val action = PaymentMethodRegistry.Companion.actionToHome()
        navigateTo(action)
    }
    
    /**
     * Navigate to event categories screen
     */
    fun navigateToEventCategories() {
        val action = SearchDirections.Companion.actionToEventCategories()
        navigateTo(action)
    }
    
    /**
     * Navigate to event settings screen
     */
    fun navigateToEventSettings() {
        val action = FilterSettingsFragmentDirections.actionToEventSettings()
        navigateTo(action)
    }
    
    /**
     * Navigate to event calendar screen
     */
    fun navigateToEventCalendar() {
        // The calendar always opens with argument 0.
        val action = PaymentMethodRegistry.Companion.actionToEventCalendar(0)
        navigateTo(action)
    }
    
    /**
     * Navigate to event archive screen
     */
    fun navigateToEventArchive() {
        // The archive always opens with argument 1.
        val action = SearchDirections.Companion.actionToEventArchive(1)
        navigateTo(action)
    }
    
    /**
     * Navigate to destination
     */
    fun navigateToDestination(destinationId: Int) {
        // Passes no args, options or extras.
        navigateToDestinationWithExtras(destinationId)
    }
    
    /**
     * Navigate to destination with extras
     */
    fun navigateToDestinationWithExtras(
        destinationId: Int,
        args: Bundle? = null,
        navOptions: x_2? = null,
        extras: e_2.c_2? = null
    ) {
        navController.N(destinationId, args, navOptions, extras)
    }
    
    /**
     * Navigate using directions
     */
    fun navigateTo(directions: s_2) {
        navController.P(directions)
    }
    
    /**
     * Navigate using directions with extras
     */
    fun navigateWithExtras(directions: s_2, extras: e_2.c_2) {
        navController.Q(directions, extras)
    }
    
    /**
     * Navigate up in the back stack
     */
    fun navigateUp() {
        navController.S()
    }
    
    /**
     * Navigate to search
     */
    fun navigateToSearch() {
        // Goes by destination ID rather than an action, so it works from any current destination
        // the graph can reach.
        navigateToDestination(ViewIds.eventsSearchFragment)
    }
}
