package parkingutils

import ch.tcs.android.parking2020.data.domain.Parking

/** A parking the map tutorial points at: the server tags it with "tutorial". */
fun Parking.isTutorialParking(): Boolean = searchTags["tutorial"] == "true"
