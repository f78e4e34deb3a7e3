/*
 * Sealed root of the row kinds that CarListAdapter displays.
 */
package parking.vehicle

sealed class CarListItem
