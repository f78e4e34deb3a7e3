/*
 * The sealed root of these events, which lets a when over them be exhaustive.
 */
package parking.checkin

sealed class NavEvent
