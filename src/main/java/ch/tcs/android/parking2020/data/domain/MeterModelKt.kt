/*
 * Extension predicates that classify a MeterModel by its session status name or parking provider;
 * a null status or parking yields false.
 */
@file:JvmName("MeterModelKt")

package ch.tcs.android.parking2020.data.domain

import ch.tcs.android.parking2020.data.network.response.StatusName
import parking.isParcandiProvider

fun MeterModel.isReservation(): Boolean {
    return sessionStatus?.name == StatusName.RESERVED
}

/**
 * Reservations are excluded even when running is true.
 */
fun MeterModel.isParcandiAndRunning(): Boolean {
    return parking?.let {
        it.isParcandiProvider() && (this.running == true) && !isReservation()
    } ?: false
}

fun MeterModel.isCancelled(): Boolean {
    return sessionStatus?.name == StatusName.CANCELED
}
