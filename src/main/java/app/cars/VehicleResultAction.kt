/*
 * Wraps hover event data as an action on the map state base.
 */
package app.cars

import app.hover.HoverEventData

class VehicleResultAction(val data: HoverEventData) : MapStateBase()
