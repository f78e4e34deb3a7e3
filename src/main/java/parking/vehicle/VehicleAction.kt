/*
 * Sealed base for actions that refer to a vehicle in some form.
 */
package parking.vehicle

sealed class VehicleAction
