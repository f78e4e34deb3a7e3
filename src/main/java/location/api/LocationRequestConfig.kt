/*
 * Each accessor returns its nullable property unchanged; for example, fastestInterval() returns
 * minUpdateIntervalMillis. An instance built with all defaults has every value null.
 */
package location.api

/** What a location request asks for; a null value keeps the platform default. */
data class LocationRequestConfig(
    val intervalMillis: Long? = null,
    val minUpdateIntervalMillis: Long? = null,
    val smallestDisplacementMeters: Float? = null,
    val priority: Int? = null,
) {
    fun interval(): Long? = intervalMillis

    fun fastestInterval(): Long? = minUpdateIntervalMillis

    fun smallestDisplacement(): Float? = smallestDisplacementMeters

    fun priority(): Int? = priority
}
