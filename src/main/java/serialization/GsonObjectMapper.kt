/*
 * Adapts Gson to ObjectMapper, passing the given Type to Gson in both directions.
 */
package serialization

import com.google.gson.Gson
import logging.Logger2
import java.lang.reflect.Type

class GsonObjectMapper(private val gson: Gson) :
    ObjectMapper {

    override fun <T> deserialize(string: String, clazz: Type): T? =
        try {
            gson.fromJson(string, clazz)
        } catch (e: Exception) {
            // Any parse exception is logged and turned into null, so a null result may mean bad
            // input or a JSON null.
            Logger2.logError(e)
            null
        }

    override fun <T> serialize(value: T, clazz: Type): String =
        gson.toJson(value, clazz)
}
