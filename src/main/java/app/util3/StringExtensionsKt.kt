package app.util3

import org.threeten.bp.Duration

/**
 * Parses an ISO-8601 duration such as "PT30M"; invalid input throws.
 */
fun String.toDecimal(): Duration = Duration.parse(this)

fun String.removeWhitespace(): String = replace("""\s""".toRegex(), "")
