/*
 * Pairs a video's hosting type with its optional video ID.
 */
package ch.tcs.android.tcsevents.data.network.response

data class EventVideo(
    val type: EventVideoType,
    val videoId: String?
)
