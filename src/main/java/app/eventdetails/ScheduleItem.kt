/*
 * A details list entry wrapping the whole event response, placed third in EventDetailsViewModel's
 * list.
 */
package app.eventdetails

import ch.tcs.android.tcsevents.data.network.response.EventDetailsResponse

class ScheduleItem(val event: EventDetailsResponse) : EventDetailsItem()
