/*
 * As a concrete ArrayList subclass, it keeps its item type, so Gson can parse a top-level array
 * without a TypeToken.
 */
package ch.tcs.android.tcsevents.data.network.response

class EventsResponse : ArrayList<EventsResponseItem>()
