/*
 * A details list entry wrapping the whole event response, placed first in EventDetailsViewModel's
 * list.
 */
package app.eventdetails

import ch.tcs.android.tcsevents.data.network.response.EventDetailsResponse

class OverviewItem(val event: EventDetailsResponse) : EventDetailsItem()
