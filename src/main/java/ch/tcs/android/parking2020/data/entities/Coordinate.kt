package ch.tcs.android.parking2020.data.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A point sent to and read from the parking backend: the user's location, a search box corner or
 * a session's location.
 */
data class Coordinate(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
) : Serializable
