/*
 * Single shared map state with no data, marking the map as hidden.
 */
package app.cars

object HiddenState : MapStateBase()
