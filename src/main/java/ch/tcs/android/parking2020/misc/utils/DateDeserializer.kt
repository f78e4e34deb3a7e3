/*
 * A Gson deserializer that turns date-time strings without a zone into Date and returns null when
 * the text does not parse.
 */
package ch.tcs.android.parking2020.misc.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class DateDeserializer : JsonDeserializer<Date> {
    /**
     * The pattern has no zone, so text is read in the device's default time zone.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        return try {
            formatter.parse(element.asString)
        } catch (e: ParseException) {
            System.err.println(e.message)
            null
        }
    }
}
