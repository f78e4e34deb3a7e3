/*
 * Closed root of the map states, so a when over them can be exhaustive.
 */
package app.cars

sealed class MapStateBase
