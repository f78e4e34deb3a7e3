/*
 * Declares an injection entry point for ElnoZaActivity and nine builder methods. Each builder
 * takes one module instance and returns an injector. The method names do not match their return
 * types: buildAlertsComponent returns CategoryFilterFragmentInjector and buildMapComponent returns
 * ElnoZaFragmentInjector, for example. To find where an injector comes from, search by return type
 * rather than by method name. Each builder has to be given its module instance by the caller.
 */
package events.injection

import app.di.components.FeatureInjector
import ch.tcs.android.tcsevents.di.modules.EventsModule2
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity
import telbefen.CategoryFilterFragmentInjector
import telbefen.DateFilterFragmentInjector
import telbefen.EventDetailsContainerFragmentInjector
import telbefen.EventsFragmentInjector
import telbefen.ElnoZaFragmentInjector
import telbefen.EventsSearchFragmentInjector
import telbefen.FilterSettingsFragmentInjector
import telbefen.GroupFilterFragmentInjector
import fragmentmodules.AlertsModule
import fragmentmodules.CalendarModule
import fragmentmodules.DetailsModule
import fragmentmodules.EventDetailsModule
import fragmentmodules.FavoritesModule
import fragmentmodules.MapModule
import fragmentmodules.SearchModule
import fragmentmodules.SettingsModule

interface ActivityComponent {

    fun inject(elnoZaActivity: ElnoZaActivity)

    /**
     * Unlike the other builders, this one returns the broader FeatureInjector and takes
     * EventsModule2.
     */
    fun buildMainComponent(eventsModule: EventsModule2): FeatureInjector

    fun buildAlertsComponent(alertsModule: AlertsModule) : CategoryFilterFragmentInjector

    fun buildSearchComponent(searchModule: SearchModule) : FilterSettingsFragmentInjector

    fun buildFavoritesComponent(favoritesModule: FavoritesModule) : EventsSearchFragmentInjector

    fun buildSettingsComponent(settingsModule: SettingsModule) : GroupFilterFragmentInjector

    fun buildDetailsComponent(detailsModule: DetailsModule) : DateFilterFragmentInjector

    fun buildMapComponent(mapModule: MapModule) : ElnoZaFragmentInjector

    fun buildCalendarComponent(calendarModule: CalendarModule) : EventDetailsContainerFragmentInjector

    fun buildListComponent(eventDetailsModule: EventDetailsModule) : EventsFragmentInjector

}
