package ch.tcs.android.domain.model.contacts

/**
 * A contact's position as the contacts JSON gives it; either value may be absent.
 */
class Coord(
    val lat: Double?,
    val lon: Double?
)
