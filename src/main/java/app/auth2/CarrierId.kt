package app.auth2

import com.google.gson.annotations.SerializedName

/**
 * The JSON field name "carrierId" maps to the carrierId property.
 */
data class CarrierId(
    @SerializedName("carrierId")
    val carrierId: String? = null
)
