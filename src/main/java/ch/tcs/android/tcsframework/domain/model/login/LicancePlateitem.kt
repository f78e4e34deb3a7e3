/*
 * Serializable value that carries a single licensePlate string, which may be null.
 */
package ch.tcs.android.tcsframework.domain.model.login

import java.io.Serializable

data class LicancePlateitem(
        val licensePlate: String?
) : Serializable
