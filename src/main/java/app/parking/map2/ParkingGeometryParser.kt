/*
 * Turns a parking's WKT geoFeature string into one or more Parking objects, each carrying a
 * ParkingGeometry of MswLatLng points. expandParking reads the string with a JTS WKTReader, and
 * parseGeometry then dispatches on the geometry type. A point or polygon is set on the original
 * parking, multi-geometries yield one copy per Point or Polygon member, and geometry collections
 * recurse. Every MswLatLng is built from a JTS coordinate as (y, x). centroid returns the centre
 * of the bounds built from all given points.
 */
package app.parking.map2

import logging.AppLog
import app.map.google.LatLngBoundsBuilder
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.parking2020.data.domain.Parking
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryCollection
import org.locationtech.jts.geom.MultiPoint
import org.locationtech.jts.geom.MultiPolygon
import org.locationtech.jts.geom.Point
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.io.WKTReader

class ParkingGeometryParser {

	/**
	 * The reader is created on first use and then reused for every parse done by this instance.
	 */
	private val geometryReader: WKTReader by lazy { WKTReader() }

	/**
	 * Geometry of a [Parking]: its outer points and optional holes.
	 */
	class ParkingGeometry(val type: GeometryType, val outerPoints: List<MswLatLng>, val holes: List<List<MswLatLng>>? = null) {
		/**
		 * This is value equality over type, outer points and holes. A null holes list is not equal
		 * to an empty one.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ParkingGeometry) return false
			if (type != other.type) return false
			if (outerPoints != other.outerPoints) return false
			if (holes != other.holes) return false

			return true
		}

		/**
		 * The hash combines the same three fields as equals with the usual 31 multiplier, and null
		 * holes hash as 0.
		 */
		override fun hashCode(): Int {
			var result = type.hashCode()
			result = 31 * result + outerPoints.hashCode()
			result = 31 * result + (holes?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "TCSParkingGeometry(type=$type, outerPoints=$outerPoints, holes=$holes)"
		}
	}


	enum class GeometryType {
		POLYGON,
		POINT,
		MULTIPOLYGON,
	}


	/**
	 * Parses the parking's geoFeature and returns one parking per parsed geometry.
	 * Multi-geometries are split into copies of the parking.
	 * If nothing can be parsed, the parking itself is returned.
	 */
	fun expandParking(parking: Parking): List<Parking> {
		val geoFeature = parking.geoFeature
		val output = mutableListOf<Parking>()

		if (geoFeature.isEmpty()) {
			output.add(parking) //input = output
		} else {
			//Parse geoObject lat lon
			output.addAll(parseGeoFeature(parking, geoFeature))
			if (output.isEmpty()) {
				output.add(parking) //nothing parsed => input = output
			}
		}
		return output
	}

	private fun parseGeoFeature(originalParking: Parking, geoFeature: String): List<Parking> {
		val output = mutableListOf<Parking>()
		// Any exception from reading or parsing is swallowed and yields an empty list, which
		// expandParking then replaces with the unparsed parking.
		try {
			val geometry = geometryReader.read(geoFeature)
			output.addAll(parseGeometry(originalParking, geometry))
		} catch (e: Exception) {
		}
		return output
	}

	private fun parseGeometry(originalParking: Parking, geometry : Geometry) : List<Parking> {
		val parkings = mutableListOf<Parking>()

		// MultiPolygon and MultiPoint extend GeometryCollection in JTS, so they must be tested
		// before the GeometryCollection branch or its recursion would handle them. A Point or
		// Polygon mutates and returns the caller's original parking.
		if (geometry is Point) {
			originalParking.geometry = ParkingGeometry(
				GeometryType.POINT,
				listOf(MswLatLng(geometry.coordinate.y, geometry.coordinate.x)))
			parkings.add(originalParking)
		} else if (geometry is Polygon) {
			originalParking.geometry = geometry.toPolygon()
			parkings.add(originalParking)
		} else if (geometry is MultiPolygon) {
			// Each Polygon member gets its own copy. For example, a MultiPolygon of three polygons
			// yields three parkings, none of which is the original. The inner val shadows the
			// outer geometry inside the loop.
			val count = geometry.numGeometries
			for (i in 0 until count) {
				val geometry = geometry.getGeometryN(i)
				if (geometry is Polygon) {
					AppLog.e("Parsed Polygon. Area: ${geometry.area}")
				}
				val nestedGeoFeature = geometry
				if (nestedGeoFeature is Polygon) {
					val parkingCopy = originalParking.copy()
					parkingCopy.geometry = nestedGeoFeature.toPolygon()
					parkings.add(parkingCopy)
				}
			}
		} else if (geometry is MultiPoint) {
			AppLog.e("Parsed MultiPoint. Points count: ${geometry.numPoints}")
			val count = (geometry).numGeometries
			for (i in 0 until count) {
				val nestedGeoFeature = geometry.getGeometryN(i)
				if (nestedGeoFeature is Point) {
					val parkingCopy = originalParking.copy()
					parkingCopy.geometry = ParkingGeometry(GeometryType.POINT,
						listOf(MswLatLng(nestedGeoFeature.coordinate.y, nestedGeoFeature.coordinate.x)))
					parkings.add(parkingCopy)
				}
			}
		} else if (geometry is GeometryCollection) {
			AppLog.e("Parsed GeometryCollection. Geometries count:  ${geometry.numGeometries}")
			//One parking per geometry; a single geometry reuses the original parking
			val count = geometry.numGeometries
			for (i in 0 until count) {
				// With several members, each recursion works on a separate copy. With a single
				// member the original parking is passed through, so a one-point collection behaves
				// like a plain point.
				val parkingCopy = if (geometry.numGeometries > 1) originalParking.copy() else originalParking
				parkings.addAll(parseGeometry(parkingCopy, geometry.getGeometryN(i)))
			}
		}
		// Any other geometry type, such as a line string, adds nothing here. expandParking then
		// falls back to the original parking.
		return parkings
	}

	private fun Polygon.toPolygon(): ParkingGeometry {
		val coordinates = mutableListOf<MswLatLng>()
		val polygon = this

		// JTS rings are closed, so the exterior ring's last coordinate repeats its first, and this
		// loop keeps that closing point.
		for (c in polygon.exteriorRing.coordinates) {
			coordinates.add(MswLatLng(c.y, c.x))
		}

		// Holes come from getInteriorRingN(i) for i in 0 until numInteriorRing; the list is empty, never null, when there are
		// none.
		val holes = mutableListOf<List<MswLatLng>>()
		val n = polygon.numInteriorRing
		for (i in 0 until n) {
			val hole = polygon.getInteriorRingN(i)
			val holeCoordinates = mutableListOf<MswLatLng>().apply {
				addAll(hole.coordinates.map { MswLatLng(it.y, it.x) })
			}
			holes.add(holeCoordinates)
		}
		return ParkingGeometry(GeometryType.POLYGON, coordinates, holes)
	}

	///////////////////////
	//// .UTILS
	//////////////////////
	fun centroid(points: List<MswLatLng>): MswLatLng? {
		// With no points there are no bounds to build, so null is returned.
		if (points.isEmpty()) return null

		val boundsBuilder = LatLngBoundsBuilder()
		points.forEach { boundsBuilder.include(it) }
		return boundsBuilder.build().center
	}
}
