/*
 * Holds one event's text fields; id defaults to zero.
 */
package ch.tcs.android.tcsevents.domain.model

data class Event(
    val title: String,
    val author: String,
    val category: String,
    val date: String,
    val description: String,
    val id: Long = 0
)
