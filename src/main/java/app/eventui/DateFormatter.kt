/*
 * Formats nullable timestamps and dates with German-locale patterns, returning null when the input
 * is null.
 */
package app.eventui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter {
    private val dateFormat = SimpleDateFormat("EE, dd.MM.yyyy", Locale.GERMAN)
    /**
     * The kk pattern counts hours from 1 to 24, so midnight prints as 24:00 rather than 00:00.
     */
    private val timeFormat = SimpleDateFormat("kk:mm", Locale.GERMAN)

    fun formatTimestamp(timestamp: Long?): String? {
        // The timestamp is read as milliseconds since the epoch, as the Date(Long) constructor
        // expects.
        return timestamp?.let { dateFormat.format(Date(it)) }
    }

    fun formatDate(date: Date?): String? = date?.let { dateFormat.format(it) }
    fun formatTime(date: Date?): String? = date?.let { timeFormat.format(it) }
}
