/*
 * Replaces each run of whitespace in the builder with a single space, in place.
 */
package app.util3

fun StringBuilder.collapseWhitespace() {
    val collapsed = """\s+""".toRegex().replace(this, " ")
    setLength(0)
    append(collapsed)
}
