package app.parking.map2

import android.util.Log
import app.parking3.ProviderConfigRepository
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.data.model.SimpleLocation
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.network.response.ParkingArea
import geometry.AreaCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import parking.getFormattedAddress
import kotlin.math.cos
import kotlin.math.sin

/**
 * Utility methods used to convert [ParkingArea] API responses into
 * UI-friendly [Parking] models.
 *
 * This includes:
 * - Transforming API objects
 * - Computing polygon metadata (center, area)
 * - Resolving provider configuration
 * - Applying grouping/offset logic
 * - Generating parsed geometry structures
 *
 * [mapParkingAreas] runs on [Dispatchers.Default].
 */
class ParkingMapperUtils(
    private val polygonHelper: ParkingGeometryParser,
    private val providerConfigManager: ProviderConfigRepository,
) {

    /**
     * Slightly offsets the center coordinates of multiple [Parking] objects
     * that share the same original center point.
     *
     * The offsets are placed on a small circle around the original center.
     */
    private fun offsetCenterCoordinates(
        jointCenter: SimpleLocation,
        parkings: List<Parking>,
    ) {
        // A single parking keeps its own centre; only shared centres are spread apart.
        if (parkings.size > 1) {
            // Integer division, so with 7 parkings each step is 51 degrees and the circle is not
            // closed evenly.
            val degreesPerObj = 360 / parkings.size
            parkings.forEachIndexed { index, parking ->
                val angle = Math.toRadians((degreesPerObj * (index + 1)).toDouble())
                // About 6.7 m of latitude; the longitude shift shrinks with latitude.
                val translationFactor = 0.00006
                val lat = jointCenter.latitude + translationFactor * cos(angle)
                val lng = jointCenter.longitude + translationFactor * sin(angle)
                parking.apply {
                    // Both centre fields are updated together so map markers and stored
                    // coordinates stay consistent.
                    parsedCenter = MswLatLng(lat, lng)
                    centerCoordinates = SimpleLocation(lat, lng)
                }
            }
        }
    }

    /**
     * Returns the best possible location string for navigation.
     *
     * Priority order:
     *  1. Navigation location of the parking for the given language
     *  2. Coordinates of the geometry centroid
     */
    fun getLocationForNavigation2(parking: Parking, lang: String): String? {
        // A navigation location present for the language wins; the centroid is only used when it
        // is null or empty.
        var location = parking.getFormattedAddress(lang, ", ")
        if (location.isNullOrEmpty()) {
            getParkingLocation(parking)?.let {
                // Formatted as "lat,lng", e.g. "46.95,7.44"; it stays null if there is no geometry
                // or no centroid.
                location = "${it.latitude},${it.longitude}"
            }
        }
        Log.i(
            ParkingMapperUtils::class.java.simpleName,
            "getLocationForNavigation(): $location",
        )
        return location
    }

    /**
     * Computes the geographic center of the parking polygon.
     */
    fun getParkingLocation(parking: Parking): SimpleLocation? {
        // Null geometry returns null before the centroid is asked for; a geometry without outer
        // points still calls centroid with an empty list.
        if (parking.geometry == null) {
            return null
        }
        val centroid = polygonHelper.centroid(
            points = parking.geometry?.outerPoints ?: emptyList(),
        )
        return centroid?.let { SimpleLocation(it.latitude, it.longitude) }
    }

    /**
     * Expands a [Parking] geometry into polygon parkings, applies the
     * computed polygon coordinates, center and area, and returns those whose center could be computed.
     *
     * This function may produce multiple [Parking] instances depending on the original
     * geometry structure.
     */
    fun buildParkingsFromGeometry(parking: Parking): List<Parking> {
        val parkings = mutableListOf<Parking>()
        // Expanded parkings without outer points are skipped before any fields are assigned.
        polygonHelper.expandParking(parking).forEach { expandedParking ->
            val outerPoints = expandedParking.geometry?.outerPoints ?: return@forEach
            // Convert stored outer points to simple polygon coordinates.
            expandedParking.polygonCoordinates = outerPoints
                .map { SimpleLocation(it.latitude, it.longitude) }
            // Center point of the polygon.
            val outerGeometry = polygonHelper.centroid(outerPoints)
            expandedParking.parsedCenter = outerGeometry
            expandedParking.centerCoordinates = outerGeometry?.let { center ->
                SimpleLocation(center.latitude, center.longitude)
            }
            // Area of the polygon.
            expandedParking.area = AreaCalculator.calculateArea(outerPoints)
            // Parkings without a computable centroid are dropped, so every returned parking has
            // non-null center coordinates and can be grouped and offset.
            if (outerGeometry != null) {
                parkings += expandedParking
            }
        }
        return parkings
    }

    /**
     * Converts a list of [ParkingArea] objects into fully processed [Parking] models.
     *
     * Steps:
     *  - Convert API DTO → domain model
     *  - Assign provider configuration
     *  - Generate parsed geometry entries
     *  - Resolve center coordinates
     *  - Apply polygon area
     *  - Group parkings by center point
     *  - Offset overlapping center coordinates
     *  - Sort final list by area
     *
     * Runs on [Dispatchers.Default].
     */
    suspend fun mapParkingAreas(parkingAreaList: List<ParkingArea>): List<Parking> =
        withContext(Dispatchers.Default) {
            // Convert each ParkingArea to Parking and split into multiple Parking objects
            // per valid polygon using buildParkingsFromGeometry.
            val parkings = mutableListOf<Parking>()
            parkingAreaList.forEach {
                // One API area can yield zero or several parkings after geometry expansion.
                val parking = Parking.fromApi(it)
                    .apply {
                        // Assign provider configuration.
                        config = providerConfigManager.findProvider(provider)
                    }
                parkings.addAll(buildParkingsFromGeometry(parking))
            }
            // Group parkings by their center coordinates to apply small offsets.
            val groupedParkings = parkings.groupBy { it.centerCoordinates }
            // Grouping uses SimpleLocation equality, so only exactly equal centres count as
            // shared.
            groupedParkings.forEach { (jointCenter, group) ->
                jointCenter?.let { offsetCenterCoordinates(it, group) }
            }
            // Sorted by area with the smallest first; sortedBy is stable, so equal areas keep
            // their group order.
            groupedParkings.values
                .flatten() // Flatten grouped parkings back to a single list.
                .sortedBy { it.area } // Sort by area.
        }

    companion object
}
