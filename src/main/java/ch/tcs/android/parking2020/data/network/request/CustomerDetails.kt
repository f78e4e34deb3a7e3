/*
 * Holds a customer's required name and email plus an optional phone, membership, language and
 * birth date, all of which default to null.
 */
package ch.tcs.android.parking2020.data.network.request

data class CustomerDetails(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String? = null,
    val tcsMembership: String? = null,
    val language: String? = null,
    val dateOfBirth: String? = null
)
