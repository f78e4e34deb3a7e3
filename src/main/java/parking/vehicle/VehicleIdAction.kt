/*
 * VehicleAction variant that identifies a vehicle only by its numeric id.
 */
package parking.vehicle

class VehicleIdAction(val vehicleId: Long) : VehicleAction()
