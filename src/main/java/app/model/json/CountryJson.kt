/*
 * Gson model of a country record. SerializedName maps JSON keys onto renamed properties, and
 * toString prints the values under the JSON key names.
 */
package app.model.json

import com.google.gson.annotations.SerializedName

data class CountryJson(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val countryName: String,
    @SerializedName("alpha2") val alpha2Code: String,
    @SerializedName("alpha3") val alpha3: String
) {
    override fun toString(): String {
        return "CountryJson(id=$id, name=$countryName, alpha2=$alpha2Code, alpha3=$alpha3)"
    }
}
