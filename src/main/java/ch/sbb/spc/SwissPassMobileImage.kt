/*
 * Holds a photo's identifier and its encoded data as mapped by Gson.
 */
package ch.sbb.spc

import com.google.gson.annotations.SerializedName

data class SwissPassMobileImage(
    @SerializedName("photoId") val photoId: String? = null,
    @SerializedName("photoData") val photoData: String? = null
)
