/*
 * CODE, labeled "code", is the only kind and also the default.
 */
package app.map

/**
 * How a parking search was started, as reported to analytics.
 */
enum class SearchTypes(private val label: String) {
    CODE("code");

    fun label() = label

    companion object {
        val defaultType = CODE
    }
}
