/*
 * Lets Gson read and write Date values as strings in the pattern "dd.MM.yyyy HH:mm:ss" with the US
 * locale.
 */
package ch.tcs.android.traffic2020.misc

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateSerializer : JsonDeserializer<Date>, JsonSerializer<Date> {
    /**
     * A single SimpleDateFormat is shared, so every parse and format call runs inside synchronized
     * on it.
     */
    private val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date? {
        // asJsonPrimitive is outside the try, so a non-primitive element throws instead of
        // yielding null.
        val value = json.asJsonPrimitive.asString
        // Parse failures return null, so a string in another layout, such as an ISO string, leaves
        // the field null.
        try {
            return synchronized(formatter) { formatter.parse(value) }
        } catch (e: java.lang.Exception) {
            return null
        }
    }

    override fun serialize(
        src: Date,
        typeOfSrc: Type,
        context: JsonSerializationContext?
    ): JsonElement? {
        return JsonPrimitive(synchronized(formatter) { formatter.format(src) })
    }
}
