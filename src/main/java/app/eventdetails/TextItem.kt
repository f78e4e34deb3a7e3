/*
 * A details list entry holding only the event's possibly null text data, placed second in the
 * list.
 */
package app.eventdetails

import ch.tcs.android.tcsevents.data.network.response.EventData

class TextItem(val text: EventData?) : EventDetailsItem()
