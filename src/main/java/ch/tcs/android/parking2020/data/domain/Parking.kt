/*
 * Holds one parking area as received from the network, plus derived map data that starts empty.
 * fromApi builds it from a ParkingArea; geometry, polygon, center, address and area are filled in
 * later by other code. It acts as a map cluster item, so its position comes from the parsed
 * center. Fields marked @Transient are dropped by Java serialization and come back null or 0.0
 * after deserialization.
 */
package ch.tcs.android.parking2020.data.domain

import ch.valneza.map.model.MswLatLng
import ch.tcs.android.modulebase.data.model.SimpleLocation
import ch.tcs.android.parking2020.data.network.response.ParkingArea
import map.cluster.ClusterItem
import app.parking.map2.ParkingGeometryParser
import java.io.Serializable

data class Parking(
		val parkingAreaId: String,
		val lastUpdated: String,
		val description: Map<String, List<String>>,
		val pricingInformation: Map<String, List<String>>,
		val geoFeature: String,
		val provider: String?,
		val serviceTags: Map<String, String>,
		val searchTags: Map<String, String>,
		val informationTags: Map<String, String>,
		val identificationMethods: List<String>,
		val stoppable: Boolean,
		val extendable: Boolean,
		val payable: Boolean,
		val unlimited: Boolean,
		val acceptableDurations: List<String>,
		val apiAddress: Map<String, List<String>>? = null,
		val openingHours: Map<String, List<String>>?,
		val parkingHint: Map<String, List<String>>?,
		val offersDailyTicket:Boolean = false,
		val wheelchairFriendly:Boolean = false,
		val images:List<String> = emptyList(),
			// Parsed geometry
		@Transient var geometry: ParkingGeometryParser.ParkingGeometry? = null,
		@Transient var parsedPolygon: List<MswLatLng>? = null,
		var polygonCoordinates: List<SimpleLocation>? = null,
		@Transient var parsedCenter: MswLatLng? = null,
		var centerCoordinates: SimpleLocation? = null,
		var geocodedAddress: String? = null,
		@Transient var area: Double = 0.toDouble(),
			// Parking config for the provider
		@Transient var config: ProviderConfig? = null
		) : Serializable, ClusterItem {

	companion object {

		const val DEFAULT = "DEFAULT"

		const val BRATATIX = "BRATATIX"

		const val PRESTO_PARKING = "PRESTO_PARKING"
		const val PARCANDI = "PARCANDI"

		const val DIGITAL_PARKING = "DIGITALPARKING"

		const val VIASUISSE = "VIASUISSE"

		const val E24 = "E24"

		const val SEPP = "SEPP"
		const val OPEN_SWISS = "OPEN_SWISS_PARKING"

		const val ROLLSTUHL_PARKPLATZ = "ROLLSTUHL_PARKPLATZ"

		fun fromApi(area: ParkingArea): Parking {

			// Arguments are positional and must follow the constructor order; the six derived
			// fields start as null, area starts at 0.0, and config keeps its null default.
			return Parking(area.parkingAreaId, area.lastUpdated, area.description,
				area.pricingInformation,
				area.geoFeature, area.provider, area.serviceTags, area.searchTags, area.informationTags,
				area.identificationMethods, area.stoppable, area.extendable, area.payable,
				area.unlimited, area.acceptableDurations, area.apiAddress, area.openingHours,
				area.parkingHint, area.offersDailyTicket, area.wheelchairFriendly, area.images,
				null, null, null, null, null, null, 0.0)

		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Parking

		if (parkingAreaId != other.parkingAreaId) return false
		// Equality also compares geometry, so the same id before and after parsing counts as
		// unequal; hashCode uses only the id, which still agrees with equals.
		if (geometry != other.geometry) return false

		return true
	}

	override fun hashCode(): Int {
		return parkingAreaId.hashCode()
	}

	override fun getPosition(): MswLatLng {
		// Throws a NullPointerException until parsedCenter is assigned, including on any
		// deserialized copy, because the field is transient.
		return this.parsedCenter!!
	}

	/**
	 * The cluster interface requires a title and snippet; both are returned empty.
	 */
	override fun getTitle(): String {
		return "";
	}

	override fun getSnippet(): String {
		return "";
	}
}
