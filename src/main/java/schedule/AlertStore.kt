package schedule

import android.content.Context
import android.text.TextUtils
import ch.tcs.android.pushmodulebase.data.models.Schedule
import app.resources7.StringResources2
import app.strings2.StringResources

/**
 * Time Ranges:
 *
 * The starting time and ending time is the time range for that day when the user will get alerts.
 * There are 24 hours in a day, so the maximum time range is from 0 to 24.
 *
 * The code 24 means the day will end at 23:59:59:999
 *
 * So for example if we have a time range from 0 to 24 the text will be AllDay.
 * If we have a time range from 0 to 12 the text will be 00:00 - 12:00.
 *
 *
 * Hours Variables:
 *
 * The startTimeRangeHour1 & endTimeRangeHour1 represents the first range of the selected hours
 * The startTimeRangeHour2 & endTimeRangeHour2 represents the second range of the selected hours.
 *
 * Usually they are related together. all selected should be startTimeRangeHour1 until endTimeRangeHour1
 * then from startTimeRangeHour2 until endTimeRangeHour2.
 *
 * For example from 0 to 12, then from 22 to 24. endTimeRangeHour1 will be 12, startTimeRangeHour2 will be 22.
 * so from 12 which represents time 12:00 until 22 which represents time 22:00.
 */
class AlertStore(private val context: Context) {

    /**
     * Kept in the same order as prefixes: index i pairs a day with its key, Monday through Sunday.
     */
    private val daysOfWeek =
        arrayListOf(
            StringResources2.Monday,
            StringResources2.Tuesday,
            StringResources2.Wednesday,
            StringResources2.Thursday,
            StringResources2.Friday,
            StringResources2.Saturday,
            StringResources2.Sunday
        )

    /**
     * "T"/"Th" and "S"/"Sn" share a first letter, so keys are always matched whole, never by first
     * character.
     */
    private val prefixes = arrayListOf("M", "T", "W", "Th", "F", "S", "Sn")

    /**
     * Always returns seven entries, Monday first. A day missing from the map gets "" and so an
     * empty formatted text.
     */
    fun buildSchedules(
        mapOfPrefixWithScheduleData: HashMap<String, String>,
        pushRoute: String?
    ): List<Schedule> {
        val schedules = ArrayList<Schedule>()

        for (i in daysOfWeek.indices) {
            val day = daysOfWeek[i]
            val prefix = prefixes[i]
            val scheduleForDay = mapOfPrefixWithScheduleData[prefix] ?: ""
            val scheduleOfDay = formatSchedule(scheduleForDay)
            val schedule = Schedule(day, scheduleOfDay, scheduleForDay, prefix, pushRoute)
            schedules.add(schedule)
        }

        return schedules
    }

    fun formatSchedule(scheduleOfDay: String?): String {
        val hours = parseHours(scheduleOfDay)
        return formatRange(context, hours[0], hours[1], hours[2], hours[3])
    }

    /**
     * Null gives every hour of every day, while an empty list gives "". Items with null or empty
     * scheduleOfDay are left out.
     */
    fun buildScheduleString(items: List<Schedule>?): String {
        if (items == null)
            return DEFAULT_SCHEDULE_ALL

        val builder = java.lang.StringBuilder()

        for (item in items) {
            if (item.scheduleOfDay.isNullOrEmpty()) {
                continue
            }
            builder.append(item.prefix)
            builder.append(item.scheduleOfDay)
        }

        return builder.toString()
    }

    /**
     * Return schedule of day in range format.
     */
    private fun formatRange(
        context: Context,
        startTimeRangeHour1: Int,
        endTimeRangeHour1: Int,
        startTimeRangeHour2: Int,
        endTimeRangeHour2: Int
    ): String {
        // Start and end both 0 is what parseHours returns for null or empty input, so it shows as
        // no selection.
        return if (startTimeRangeHour1 == 0 && endTimeRangeHour1 == 0)
            "" // no time selected from start, return empty text
        else
            if (startTimeRangeHour1 == 0 && endTimeRangeHour1 == END_OF_DAY)
                StringResources.getInstance().getString(StringResources2.AllDayText)
            else
                if (startTimeRangeHour2 == END_OF_DAY)
                // second range not found, display only first range
                    String.format(
                        "%s - %s",
                        formatHour(startTimeRangeHour1),
                        formatHour(endTimeRangeHour1)
                    )
                else {
                    // there are two ranges, display the first and the second one
                    // from 0 to 11 & 12 to 24

                    String.format(
                        "%s - %s, %s - %s",
                        formatHour(startTimeRangeHour1),
                        formatHour(endTimeRangeHour1),
                        formatHour(startTimeRangeHour2),
                        formatHour(endTimeRangeHour2)
                    )
                }
    }

    fun formatTimeRange(
        context: Context,
        startTimeRangeHour1: Int,
        endTimeRangeHour1: Int
    ): String? {
        var scheduleDayMsg = String.format(
            "%s - %s",
            formatHour(startTimeRangeHour1),
            formatHour(endTimeRangeHour1)
        )


        // For example 0 and 24 give "00:00 - 23:59 - " followed by the all-day text.
        if (startTimeRangeHour1 == 0 && endTimeRangeHour1 == END_OF_DAY)
            scheduleDayMsg += " - " + StringResources.getInstance().getString(StringResources2.AllDayText)

        return scheduleDayMsg
    }

    /**
     * Format and get the hour
     */
    fun formatHour(hourOfDay: Int): String {
        // 24 is shown as 23:59 rather than 24:00. For example 7 gives "07:00" and 24 gives
        // "23:59".
        val modifiedHour = if (hourOfDay == END_OF_DAY) END_OF_DAY - 1 else hourOfDay
        val hours = if (hourOfDay < 10) "0%d" else "%d"
        val minutes = if (hourOfDay == END_OF_DAY) "59" else "00"
        val formatString = "$hours:$minutes"

        return String.format(formatString, modifiedHour)
    }

    /**
     * Parse the hours of a day's schedule into two time ranges.
     *
     * @param scheduleStr Schedule of a day, two digits per selected hour
     * @return IntArray of size 4 with the start and end hour of the first range
     * and the start and end hour of the second range
     */
    fun parseHours(scheduleStr: String?): IntArray {
        var startHour1 = NO_HOUR
        var endHour1 = NO_HOUR
        var startHour2 = END_OF_DAY
        var endHour2 = END_OF_DAY

        // Null gives {0, 0, 24, 24}, the same as an empty string.
        if (scheduleStr == null)
            return intArrayOf(startHour1, endHour1, startHour2, endHour2)

        if (!TextUtils.isEmpty(scheduleStr)) {
            var previous = 0
            var step = HOUR_DIGITS
            var i = 0
            while (i < scheduleStr.length) {
                // Expects an even-length string of digits. Otherwise substring or parseInt throws.
                val hour =
                    Integer.parseInt(scheduleStr.substring(i, i + step))
                if (i == 0) {
                    startHour1 = hour
                }

                // A jump of two or more between hours is a break. For example "0001022223" gives
                // end1 = 2 and start2 = 22, then {0, 2, 22, 23}.
                if (hour - previous >= HOUR_DIGITS) {
                    endHour1 = previous
                    startHour2 = hour
                }

                // On the last pair with no break seen, the whole selection is the first range. The
                // second range is then marked absent with 24 and 24.
                if (i == scheduleStr.length - HOUR_DIGITS) {
                    // if no breaks
                    if (endHour1 == NO_HOUR) {
                        endHour2 = END_OF_DAY
                        startHour2 = endHour2
                        endHour1 = hour
                    } else {
                        endHour2 = hour
                    }
                }
                previous = hour
                i += step
            }
        }

        return intArrayOf(startHour1, endHour1, startHour2, endHour2)
    }

    /**
     * Encode two time ranges into a string.
     */
    fun encodeHours(
        startTimeMarker1: Int,
        endTimeRangeHour1: Int,
        startTimeMarker2: Int,
        endTimeRangeHour2: Int
    ): String {
        val builder = StringBuilder()

        // Writes each hour from start to end inclusive as two digits. encodeHours(0, 2, 22, 23)
        // gives "0001022223", which parseHours reads back as the same ranges.
        var i = startTimeMarker1
        while (i <= endTimeRangeHour1) {
            if (i < 10) {
                builder.append("0")
            }
            builder.append(i.toString())
            if (i == endTimeRangeHour1) {
                break
            }
            i++
        }

        i = startTimeMarker2
        // Both ends at 24 is the absent-second-range marker from parseHours, so nothing is
        // appended for it.
        while (!isFullDay(startTimeMarker2, endTimeRangeHour2)
            && i <= endTimeRangeHour2
        ) {
            if (i < 10) {
                builder.append("0")
            }
            builder.append(i.toString())
            if (i == endTimeRangeHour2) {
                break
            }
            i++
        }

        return builder.toString()
    }

    fun parseScheduleString(scheduleString: String): HashMap<String, String> {
        // Splits where letters meet digits. For example "M0001Th05" gives ["M", "0001", "Th",
        // "05"].
        val arr = scheduleString.split("(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val map = HashMap<String, String>()
        // An odd count, such as a prefix with no hours, yields an empty map. A repeated prefix
        // keeps its last value.
        if (arr.size % 2 == 0)
            for (i in 0 until arr.size - 1 step 2) {
                val key = arr[i]
                val value = arr[i + 1]
                map[key] = value
            }

        return map
    }

    fun getDayText(dayOfWeekResId: Int): String {
        return StringResources.getInstance().getString(dayOfWeekResId)
    }

    fun isFullDay(startTimeRangeHour2: Int, endTimeRangeHour2: Int): Boolean {
        return END_OF_DAY == startTimeRangeHour2 && startTimeRangeHour2 == endTimeRangeHour2
    }

    companion object {

        /**
         * Equals midnight, so start and end both 0 read as no selection.
         */
        const val NO_HOUR = 0

        /**
         * Hours 00 through 24 for each day parse to {0, 24, 24, 24}, which formats as the all-day
         * text.
         */
        const val DEFAULT_SCHEDULE_ALL =
            "M00010203040506070809101112131415161718192021222324" +
                    "T00010203040506070809101112131415161718192021222324" +
                    "W00010203040506070809101112131415161718192021222324" +
                    "Th00010203040506070809101112131415161718192021222324" +
                    "F00010203040506070809101112131415161718192021222324" +
                    "S00010203040506070809101112131415161718192021222324" +
                    "Sn00010203040506070809101112131415161718192021222324"

        /**
         * Saturday and Sunday are absent, so buildSchedules gives them empty text.
         */
        const val DEFAULT_SCHEDULE_WEEKDAYS =
            "M00010203040506070809101112131415161718192021222324" +
                    "T00010203040506070809101112131415161718192021222324" +
                    "W00010203040506070809101112131415161718192021222324" +
                    "Th00010203040506070809101112131415161718192021222324" +
                    "F00010203040506070809101112131415161718192021222324"

        /**
         * Also used in parseHours as the minimum hour jump that counts as a break.
         */
        private const val HOUR_DIGITS = 2

        /**
         * The code used to indicate the time when the day should end and a new day start.
         * right now it's 24 which will make the day go to next day at 00:00 which is equal to 23:59:59:999
         */
        const val END_OF_DAY = 24
    }
}
