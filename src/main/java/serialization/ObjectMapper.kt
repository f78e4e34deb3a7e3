/*
 * Converts values to strings and back, guided by a Type; reading may yield null.
 */
package serialization

import java.lang.reflect.Type

interface ObjectMapper {
    fun <T> serialize(value: T, clazz: Type): String

    fun <T> deserialize(string: String, clazz: Type): T?
}
