/*
 * Describes a promotion and decides whether it is active. It must have a positive currentAmount
 * and an expiration no earlier than now.
 */
package ch.tcs.android.parking2020.data.network.response

import java.util.Date

data class Promotion(
    val promoId: String?,
    val name: String?,
    val code: String?,
    val amount: Double?,
    val currentAmount: Double?,
    val maxRedemptions: Int?,
    val durationStart: Date?,
    val durationEnd: Date?,
    val expiration: Date?
)

/**
 * True if any promotion in the list is active, so an empty list gives false. A currentAmount of 0
 * or null makes isActive false.
 */
fun List<Promotion>.hasActive() = any { it.isActive() }

// A missing expiration counts as not expired
fun Promotion.isActive(): Boolean =
    Date().let { date ->
        currentAmount?.let { it > 0 } == true && (expiration ?: date).let { it.after(date) || it == date }
    }
