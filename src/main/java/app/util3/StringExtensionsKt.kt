package app.util3

import v40.e_2

/**
 * Parses through e_2.y; behaviour on invalid input is whatever y does.
 */
fun String.toDecimal(): e_2 = e_2.y(this)

fun String.removeWhitespace(): String = replace("""\s""".toRegex(), "")
