/*
 * Provides JsonConverter by returning the GsonJsonConverter it is given, unchanged.
 */
package app.features

import json.GsonJsonConverter
import json.JsonConverter

/**
 * Module of the app's JSON converter: the graph's JsonConverter is the Gson-backed one.
 */
class ComponentHolder {
    fun model(converter: GsonJsonConverter): JsonConverter = converter
}
