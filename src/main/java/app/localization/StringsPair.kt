/*
 * Holds plain and plural strings by key; both maps default to null.
 */
package app.localization

import dev.b3nedikt.restring.PluralKeyword

data class StringsPair(val strings: Map<String, CharSequence>? = null, val quantityStrings: Map<String, Map<PluralKeyword, CharSequence>>? = null)
