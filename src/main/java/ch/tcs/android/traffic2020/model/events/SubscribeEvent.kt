package ch.tcs.android.traffic2020.model.events

/**
 * Event carrying the current subscription state.
 *
 * @property isSubscribed whether the item is subscribed
 */
data class SubscribeEvent(val isSubscribed: Boolean)
