/*
 * Describes one parking area as it appears in the network JSON. Gson fills each property from the
 * key named in its @SerializedName. It holds yes/no flags such as payable and wheelchairFriendly,
 * string-keyed maps of text lists, tag maps, and lists such as acceptableDurations and images.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Default values apply only when this class is built from Kotlin code. provider, openingHours and
 * parkingHint have no default, so Kotlin callers must always pass them. Each JSON key matches its
 * property name except "address", which fills apiAddress. unlimited has no annotation, so Gson
 * matches it by its own name.
 */
data class ParkingArea(
        @SerializedName("parkingAreaId")
        val parkingAreaId: String = "",
        @SerializedName("lastUpdated")
        val lastUpdated: String  = "",
        @SerializedName("description")
        val description: Map<String,List<String>> = emptyMap(),
        @SerializedName("pricingInformation")
        val pricingInformation: Map<String, List<String>> = emptyMap(),
        @SerializedName("geoFeature")
        val geoFeature: String  = "",
        @SerializedName("provider")
        val provider: String?,
        @SerializedName("serviceTags")
        val serviceTags: Map<String, String> = emptyMap(),
        @SerializedName("searchTags")
        val searchTags: Map<String, String> = emptyMap(),
        @SerializedName("informationTags")
        val informationTags: Map<String, String> = emptyMap(),
        @SerializedName("identificationMethods")
        val identificationMethods: List<String> = emptyList(),
        @SerializedName("stoppable")
        val stoppable: Boolean = false,
        @SerializedName("extendable")
        val extendable: Boolean = false,
        @SerializedName("payable")
        val payable: Boolean = false,
        val unlimited: Boolean = false,
        @SerializedName("acceptableDurations")
        val acceptableDurations: List<String> = emptyList(),
        @SerializedName("address")
        val apiAddress: Map<String, List<String>>? = null,
        @SerializedName("openingHours")
        val openingHours: Map<String, List<String>>?,
        @SerializedName("parkingHint")
        val parkingHint: Map<String,List<String>>?,
        @SerializedName("offersDailyTicket")
        val offersDailyTicket: Boolean = false,
        @SerializedName("wheelchairFriendly")
        val wheelchairFriendly: Boolean = false,
        @SerializedName("images")
        val images: List<String> = emptyList()
)
