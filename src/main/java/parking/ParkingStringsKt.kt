/*
 * Checks whether a geometry string begins with the POINT type name.
 */
package parking

import app.parking.map2.ParkingGeometryParser.GeometryType

fun String.startsWithPoint() = startsWith(GeometryType.POINT.name)
