package app.util4

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils2 {

    /**
     *
     * Helper method to parse a date according to a pattern
     *
     * @param dateStr the string representation of the date
     * @param format the pattern to parse the string representation depending on the locale (default is "yyyy-MM-dd")
     * @return the parsed date
     *
     */

    fun parseDate(dateStr: String?, format: String = "yyyy-MM-dd"): Date? {
        var result: Date?
        try {
            val formatter = SimpleDateFormat(format, Locale.US)
            result = formatter.parse(dateStr)
        } catch (e: Exception) {
            result = null
        }
        return result
    }

    /**
     *
     * Helper method to format a date as string according to a pattern
     *
     * @param date the date to be formatted
     * @param format the pattern to format the date (default is "dd.MM.yyyy")
     * @param elseValue the value which should be returned when the date is null or the format pattern is wrong (default is "")
     * @return the string representation of the date
     *
     */

    fun formatDate(date: Date?, format: String = "dd.MM.yyyy", elseValue: String = ""): String {
        var result = elseValue
        if (date != null) {
            try {
                val formatter = SimpleDateFormat(format, Locale.US)
                result = formatter.format(date)
            } catch (e: Exception) {
            }
        }
        return result
    }

}
