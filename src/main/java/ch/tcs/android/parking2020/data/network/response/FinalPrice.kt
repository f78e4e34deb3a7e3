/*
 * Price whose amount is kept as a string; it implements Serializable.
 */
package ch.tcs.android.parking2020.data.network.response

import java.io.Serializable

data class FinalPrice(
        val currency: String?,
        val number: String?,
        val formatted: String?
):Serializable
