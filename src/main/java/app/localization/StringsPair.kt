package app.localization

import app.plurals.PluralCategory

/**
 * Either map may be null when that kind of string is absent.
 */
data class StringsPair(val strings: Map<String, CharSequence>? = null, val quantityStrings: Map<String, Map<PluralCategory, CharSequence>>? = null)
