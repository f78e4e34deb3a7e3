/*
 * A details list entry wrapping the whole event response, placed fourth in EventDetailsViewModel's
 * list.
 */
package app.eventdetails

import ch.tcs.android.tcsevents.data.network.response.EventDetailsResponse

class LocationItem(val event: EventDetailsResponse) : EventDetailsItem()
