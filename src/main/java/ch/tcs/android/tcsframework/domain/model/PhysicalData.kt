/*
 * Serializable personal details; every field, birthDate included as a String, is nullable.
 */
package ch.tcs.android.tcsframework.domain.model

import java.io.Serializable

data class PhysicalData(
    val birthDate: String?,
    val salutation: String?,
    val firstName: String?,
    val lastName: String?,
    val mobilePhone: String?
): Serializable
