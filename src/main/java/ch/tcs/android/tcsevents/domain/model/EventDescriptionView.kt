/*
 * Lists kinds of description block; Gson maps each JSON string, matched case-sensitively, to its
 * constant through @SerializedName.
 */
package ch.tcs.android.tcsevents.domain.model

import com.google.gson.annotations.SerializedName

enum class EventDescriptionView {
    @SerializedName("RichTextSimple")
    RICH_TEXT_SIMPLE,

    @SerializedName("ImageTextSimple")
    IMAGE_TEXT_SIMPLE,

    @SerializedName("Divider")
    DIVIDER,

    @SerializedName("video")
    VIDEO,

    @SerializedName("MapHere")
    MAP,

    @SerializedName("image")
    IMAGE,
}
