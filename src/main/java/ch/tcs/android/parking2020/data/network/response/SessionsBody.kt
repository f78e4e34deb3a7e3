/*
 * Innermost layer of the sessions response: the list under "sessions", as Meter objects.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class SessionsBody(
    @SerializedName("sessions")
    val sessions: List<Meter>?
)
