/*
 * Lists the session states. Each SerializedName matches its constant's name, so Gson reads exactly
 * these upper-case strings.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

enum class StatusName {
    @SerializedName("PAYGO")
    PAYGO,

    @SerializedName("COMPLETED")
    COMPLETED,

    @SerializedName("RESERVED")
    RESERVED,

    @SerializedName("RUNNING")
    RUNNING,

    @SerializedName("CANCELED")
    CANCELED,
}
