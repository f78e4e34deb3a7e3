/*
 * Models a security element mapped from JSON by Gson: a token, its validity string, the barcode
 * renewal interval, photo, customer and card data, plus a local creation timestamp.
 * copyOnlyMetadata drops the token, customer, card and photo data. It keeps the photo id,
 * validity, interval and timestamp. getTokenValidity turns the validity string into a Date.
 */
package ch.sbb.spc

import com.google.gson.annotations.SerializedName
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SwissPassMobileSecurityElement(
    @SerializedName("token") val token: String? = null,
    @SerializedName("tokenValidity") private val tokenValidity: String? = null,
    @SerializedName("barcodeRenewalIntervalSeconds") val barcodeRenewalIntervalSeconds: Int = 0,
    @SerializedName("photo") internal var photo: SwissPassMobileImage? = null,
    @SerializedName("customer") val customer: SwissPassMobileData? = null,
    @SerializedName("card") internal var card: SwissPassMobileDataCard? = null,
    val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * The photo is rebuilt from its id alone, so photoData becomes null, and an absent photo still
     * yields an image with a null id.
     */
    fun copyOnlyMetadata() = copy(
        token = null,
        photo = SwissPassMobileImage(photo?.photoId),
        customer = null,
        card = null
    )

    /**
     * The string is parsed with a fixed US-locale pattern. A null, empty or unparsable value
     * yields Date(0), the epoch, instead of throwing.
     */
    fun getTokenValidity(): Date {
        if (!tokenValidity.isNullOrEmpty()) {
            try {
                val format =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                return format.parse(tokenValidity)
            } catch (e : ParseException) {
                LOGGER.error("SwissPassMobile date parising failed message: " +  e.message + " cause: " + e.cause )
            }
        }
        return Date(0)
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(SwissPassMobileSecurityElement::class.java)
    }
}
