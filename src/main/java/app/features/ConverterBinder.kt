/*
 * Returns a GsonJsonConverter unchanged, typed as its JsonConverter interface.
 */
package app.features

import json.GsonJsonConverter
import json.JsonConverter

class ConverterBinder {
    fun asConverter(converter: GsonJsonConverter): JsonConverter {
        return converter
    }
}
