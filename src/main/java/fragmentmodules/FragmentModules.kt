/*
 * Eight empty classes with no state, so any two instances of the same class are interchangeable.
 */
package fragmentmodules

/**
 * Modules that pick the ActivityComponent builder for each events screen; like EventsModule2 they
 * provide nothing.
 */
class AlertsModule

class CalendarModule

class DetailsModule

class EventDetailsModule

class FavoritesModule

class MapModule

class SearchModule

class SettingsModule
