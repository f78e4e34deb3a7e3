/*
 * Pairs a session status name with from and to strings, and is Java-serializable.
 */
package ch.tcs.android.parking2020.data.network.response

import java.io.Serializable

data class SessionStatus(
    val name: StatusName?,
    val from: String?,
    val to: String?
) : Serializable
