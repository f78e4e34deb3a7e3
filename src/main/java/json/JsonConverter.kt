/*
 * Declares JSON serialization and parsing by reflective Type or Class, with parse results
 * nullable.
 */
package json

import java.lang.reflect.Type

interface JsonConverter {

    fun <T> toJson(obj : T) : String

    fun <T> fromType(string: String, clazz : Type) : T?

    fun <T> fromClass(string: String, clazz : Class<T>) : T?

}
