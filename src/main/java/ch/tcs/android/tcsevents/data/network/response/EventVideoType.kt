/*
 * Gson maps the lowercase JSON strings youtube and vimeo onto these constants.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

enum class EventVideoType {
    @SerializedName("youtube") YOUTUBE,
    @SerializedName("vimeo") VIMEO
}
