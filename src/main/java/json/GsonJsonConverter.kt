/*
 * Implements JsonConverter on a supplied Gson instance. Both parse methods catch any exception,
 * log it at info level and return null, while toJson passes straight through.
 */
package json

import logging.AppLog
import com.google.gson.Gson
import java.lang.reflect.Type

class GsonJsonConverter(private val gson: Gson) : JsonConverter {

    override fun <T> fromType(string: String, clazz: Type): T? = try {
        gson.fromJson(string, clazz)
    } catch (e : Exception) {
        AppLog.logger.i(e)
        null
    }

    override fun <T> fromClass(string: String, clazz: Class<T>): T? = try {
        gson.fromJson(string, clazz)
    } catch (e : Exception) {
        AppLog.logger.i(e)
        null
    }

    override fun <T> toJson(obj: T): String {
        return gson.toJson(obj)
    }
}
