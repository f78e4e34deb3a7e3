/*
 * A details list entry holding the whole event response; EventDetailsViewModel adds it last, and
 * only when the response has a contact.
 */
package app.eventdetails

import ch.tcs.android.tcsevents.data.network.response.EventDetailsResponse

class ContactItem(val event: EventDetailsResponse) : EventDetailsItem()
