/*
 * Gson parses one event's detail payload into this class, and every field except
 * imageModificationDate is nullable. The JSON key "prices" fills the field price. getHeaderImages
 * merges the main image URL with the values of the additional-image map into one list.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class EventDetailsResponse(
    @SerializedName("availableSpots")
    val availableSpots: Int?,
    @SerializedName("imageURL")
    val imageURL: String?,
    @SerializedName("additionalImageURLs")
    val additionalImages: Map<String, String>?,
    @SerializedName("imageModificationDate")
    val imageModificationDate: String,
    @SerializedName ("contact")
    val contact: EventContact?,
    @SerializedName ("description")
    val description: List<EventDescription>?,
    @SerializedName ("registration")
    val registration: EventRegistration?,
    @SerializedName ("id")
    val id: String?,
    @SerializedName ("text")
    val text: EventData?,
    @SerializedName ("time")
    val time: TimeFromTo?,
    @SerializedName ("categories")
    val categories: List<Category>?,
    @SerializedName ("prices")
    val price: Price?,
    @SerializedName ("webUrl")
    val webUrl: String?,

){
    /**
     * The main URL comes first, then the map values in the map's own iteration order; a null URL
     * or a null map adds nothing, so the result may be empty.
     */
    fun getHeaderImages(): List<String>{
        return mutableListOf<String>().apply {
            imageURL?.let{it1 -> add(it1)}
            additionalImages?.values?.let { addAll(it) }
        }
    }

}
