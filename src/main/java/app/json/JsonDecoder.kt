/*
 * Decodes a JSON string into T with Gson, using the TypeToken each subclass supplies, and returns
 * null when parsing throws.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class JsonDecoder<T>(private val gson: Gson) {
    fun fromJson(json: String): T? = try {
        gson.fromJson(json, getTypeToken().type)
    } catch (exception: Exception) {
        null
    }

    protected abstract fun getTypeToken(): TypeToken<T>
}
