/*
 * Root type for every row shown in the event details list.
 */
package app.eventdetails

sealed class EventDetailsItem
