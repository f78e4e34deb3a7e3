/*
 * Gson model that maps the JSON field virtualCardId to id, which defaults to null.
 */
package app.auth2

import com.google.gson.annotations.SerializedName

data class SwissPassMobileVirtualCardId(
    @SerializedName("virtualCardId")
    val id: String? = null
)
