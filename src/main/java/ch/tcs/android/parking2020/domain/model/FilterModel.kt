/*
 * Describes the parking search filters and turns the two street flags into type strings. isDefault
 * compares by data-class equality with a fresh default instance, so a change to any field makes it
 * false, including a non-empty provider list. prepareTypes appends "on-street" and then
 * "off-street" for each flag that is enabled. With both flags off, it returns an empty list.
 */
package ch.tcs.android.parking2020.domain.model


data class FilterModel(
    val onStreet: Boolean = true,
    val offStreet: Boolean = true,
    val parkingProviders: List<String> = emptyList(),
    val extendable: Boolean = false,
    val offersDaily: Boolean = false,
    val reservable: Boolean = false,
    val refundable: Boolean = false,
    val cyvaRia: Boolean = false,
    val parkAndRail: Boolean = true,
    val wheelchairFriendly: Boolean = false,
) {

    /**
     * Read-only alias that returns the same list as parkingProviders.
     */
    val providers: List<String>
        get() = this.parkingProviders

    companion object {
        fun default() = FilterModel()
    }
    enum class ParkingType(val value: String) {
        ON_STREET("on-street"),
        OFF_STREET("off-street")
    }

    /**
     * Each value is the provider code. PRESTO's value differs from its name, so look providers up
     * by value, not by name.
     */
    enum class ParkingProvider(val value: String) {
        E24("E24"),
        SEPP("SEPP"),
        DIGITALPARKING("DIGITALPARKING"),
        BRATATIX("BRATATIX"),
        VIASUISSE("VIASUISSE"),

        PARCANDI("PARCANDI"),
        PRESTO("PRESTO_PARKING"),
        ROLLSTUHL_PARKPLATZ("ROLLSTUHL_PARKPLATZ")
    }
}

val FilterModel.isDefault: Boolean
    get() = this == FilterModel.default()

fun FilterModel.prepareTypes(): List<String> {
    val types = ArrayList<String>()
    if (this.onStreet) {
        types.add(FilterModel.ParkingType.ON_STREET.value)
    }
    if (this.offStreet) {
        types.add(FilterModel.ParkingType.OFF_STREET.value)
    }
    return types
}
