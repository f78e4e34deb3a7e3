/*
 * A details list entry whose first and last values are both fixed at zero.
 */
package app.eventdetails

class PageRange protected constructor() : EventDetailsItem() {
    val first: Int = 0
    val last: Int = 0
}
