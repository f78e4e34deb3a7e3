/*
 * Builds display text and icon resources for vehicles and their types; vehicles whose method is
 * BY_CARD get their own text and icon.
 */
package app.util3

import app.resources7.R
import app.strings2.StringResources
import ch.tcs.android.parking2020.data.domain.Vehicle

fun Vehicle.describe(): String {

    // An empty or null name leaves no prefix. For example, name "Van", country "CH", plate "ZH 1"
    // and a car type give "Van, CH ZH 1, " followed by the car label.
    val prefix = if (this.name.isNullOrEmpty()) ""
        else "${this.name}, "

    // Card vehicles return one fixed string, ignoring name, plate and type.
    if (this.method == "BY_CARD") {
        return StringResources.getInstance().getString(R.string.ParkingOpenSwissCard)
    }

    val building = StringBuilder(prefix).apply {
        append(this@describe.country)
        append(' ')
        append(this@describe.plate)
        append(", ")
        append(this@describe.type?.describe())
    }

    return building.toString()
}

/**
 * Only MOTORCYCLE maps to the motorbike icon; null and every other type get the car icon.
 */
fun Vehicle.VehicleType?.iconForType() = if (this == Vehicle.VehicleType.MOTORCYCLE) R.drawable.ic_motorbike else R.drawable.ic_black_car

fun Vehicle.iconFor() =
    when (this.method) {
        "BY_CARD" -> R.drawable.ic_rfid
        else -> {
            // The card check comes first, so a card vehicle shows the card icon whatever its type.
            when (this.type) {
                Vehicle.VehicleType.CAR -> R.drawable.ic_black_car
                Vehicle.VehicleType.MOTORCYCLE -> R.drawable.ic_motorbike
                else -> R.drawable.ic_black_car
            }
        }
    }

/**
 * Every type other than MOTORCYCLE is described with the car label.
 */
fun Vehicle.VehicleType.describe(): String {
    return if (this == Vehicle.VehicleType.MOTORCYCLE) {
        StringResources.getInstance().getString(R.string.ParkingVehicleTypeMoto)
    } else {
        StringResources.getInstance().getString(R.string.ParkingVehicleTypeCar)
    }
}
