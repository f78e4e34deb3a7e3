package app.model.json

import com.google.gson.annotations.SerializedName

internal data class CountryJson(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("alpha2") val alpha2: String,
    @SerializedName("alpha3") val alpha3: String
) {
    /**
     * Gives the same text as the generated data class toString, listing all four fields.
     */
    override fun toString(): String {
        return "CountryJson(id=$id, name=$name, alpha2=$alpha2, alpha3=$alpha3)"
    }
}
