/*
 * Formats a Date with a pattern and locale, building a new SimpleDateFormat on each call.
 */
package app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter {
    companion object

    fun format(date: Date, outputFormat: String, locale: Locale): String =
        SimpleDateFormat(outputFormat, locale).format(date)

}
