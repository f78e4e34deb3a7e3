/*
 * Turns lists of MeterModel entries into short summary strings for history, current parking and
 * recent parking. Each entry's start or end time text is parsed or formatted through
 * ParkingTimeFormatter, and each label comes from StringResources. History lists are counted by
 * calendar period, starting from the current month. Lists with more than one current or recent
 * entry are split into today, yesterday and other, and at most two entries are printed in that
 * order. An "and N more" suffix follows when entries are left out. An empty list, or a single
 * entry whose date cannot be formatted, yields the trimmed "not found" text for that summary.
 */
package parking.history

import ch.tcs.android.parking2020.data.domain.MeterModel
import parking.getEndTimeText
import parking.getStartTimeText
import resources.R
import app.strings2.StringResources
import app.parking.map2.ParkingTimeFormatter
import app.util3.collapseWhitespace
import java.util.Calendar
import java.util.Date

/**
 * Formats parking history and current parking lists into user-facing summary strings.
 */
class ParkingSummaryFormatter(
    private val stringsProvider: StringResources,
    private val parkingTimeUtils: ParkingTimeFormatter
) {

    fun formatHistorySummary(meters: List<MeterModel>): String {
        return if (meters.isNotEmpty()) buildPeriodSummary(meters) else stringsProvider.getString2(R.string.NoParkingHistoryFound).trim()
    }

    fun formatCurrentParkingSummary(meters: List<MeterModel>): String {
        return if (meters.isNotEmpty()) {
            if (meters.size == 1) {
                // A single entry is described by its start time. If either the date or the time
                // fails to format, the not-found text is used instead.
                formatParkingAt(meters.first().getStartTimeText()).takeUnless { it.isNullOrEmpty() }
                    ?: stringsProvider.getString2(R.string.NoCurrentParkingFound).trim()
            } else {
                formatGroups(groupByRecency(meters))
            }
        } else stringsProvider.getString2(R.string.NoCurrentParkingFound).trim()
    }

    fun formatRecentParkingSummary(meters: List<MeterModel>): String {
        return if (meters.isNotEmpty()) {
            if (meters.size == 1) {
                // Unlike the current summary, a single entry here is shown by its end time. Lists
                // with several entries are still grouped by start time in groupByRecency.
                formatParkingAt(meters.first().getEndTimeText()).takeUnless { it.isNullOrEmpty() }
                    ?: stringsProvider.getString2(R.string.NoRecentParkingFound).trim()
            } else {
                formatGroups(groupByRecency(meters))
            }
        } else stringsProvider.getString2(R.string.NoRecentParkingFound).trim()
    }

    private fun buildPeriodSummary(parkings: List<MeterModel>): String {
        val weekStart = startOfWeek()
        val monthStart = startOfMonth()
        val yearStart = startOfYear()
        // Entries whose start time does not parse drop out of every count, because the null result
        // never equals true. The after() and before() checks are strict, so an entry at exactly
        // yearStart is counted in neither this year nor last year.
        val thisWeekParkings = parkings.filter { parkingTimeUtils.parseDateTime(it.getStartTimeText())?.after(weekStart) == true }
        val thisMonthParkings = parkings.filter { parkingTimeUtils.parseDateTime(it.getStartTimeText())?.after(monthStart) == true }
        val thisYearParkings = parkings.filter { parkingTimeUtils.parseDateTime(it.getStartTimeText())?.after(yearStart) == true }
        val lastYearParkings = parkings.filter { parkingTimeUtils.parseDateTime(it.getStartTimeText())?.before(yearStart) == true }
        return buildPeriodText(thisWeekParkings.size, thisMonthParkings.size, thisYearParkings.size, lastYearParkings.size)
    }

    /**
     * At most two segments are printed, tried in the order month, year, last year. For example,
     * counts of month 3, year 10 and last year 5 print only the month and year segments. With
     * month 0, the year and last-year segments are printed. Entries from this month are also
     * included in the year count.
     */
    private fun buildPeriodText(thisWeekParkingCount: Int, thisMonthParkingCount: Int, thisYearParkingCount: Int, lastYearParkingCount: Int): String {
        val str = StringBuilder()
        var totalVisibleTimeParkingsCount = 0

        if (thisMonthParkingCount > 0) {
            str.append(String.format(stringsProvider.getString2(R.string.ParkingInMonth), thisMonthParkingCount)).append(", ")
            totalVisibleTimeParkingsCount++
        }
        if (totalVisibleTimeParkingsCount < 2) {
            if (thisYearParkingCount > 0) {
                str.append(String.format(stringsProvider.getString2(R.string.ParkingInYear), thisYearParkingCount)).append(", ")
                totalVisibleTimeParkingsCount++
            }
        }
        if (totalVisibleTimeParkingsCount < 2) {
            if (lastYearParkingCount > 0) {
                str.append(String.format(stringsProvider.getString2(R.string.ParkingInLastYear), lastYearParkingCount)).append(", ")
            }
        }
        // Each segment adds a trailing separator, so the last one is removed. With no segments the
        // result is an empty string.
        if (str.endsWith(", ")) {
            str.delete(str.length - 2, str.length)
        }
        return str.toString()
    }

    private class ParkingGroups(
        val todayParkings: List<MeterModel>,
        val yesterdayParkings: List<MeterModel>,
        val otherParkings: List<MeterModel>
    )

    /**
     * Returns null when either formatter gives null, which lets the single-entry callers fall back
     * to their not-found text. The date fills the first placeholder and the time fills the second.
     */
    private fun formatParkingAt(dateStr: String?): String? {
        val timeStr: String = parkingTimeUtils.formatTimeOnly(dateStr).takeIf { it != null } ?: return null
        val dateStrValue = parkingTimeUtils.formatDateString(dateStr).takeIf { it != null } ?: return null
        return String.format(stringsProvider.getString2(R.string.CurrentParkingAtTime), dateStrValue, timeStr)
    }

    /**
     * Each list keeps the input order, and the three filters are exclusive by construction. Every
     * start time is parsed once for each filter it passes through.
     */
    private fun groupByRecency(parkings: List<MeterModel>): ParkingGroups {
        val recent = Calendar.getInstance().also {
            it.time = Date()
        }

        val todayParkings = parkings.filter { parkingTimeUtils.isToday(parkingTimeUtils.parseDateTime(it.getStartTimeText())) }
        val yesterdayParkings = parkings.filter { parkingTimeUtils.isYesterday(parkingTimeUtils.parseDateTime(it.getStartTimeText())) }
        val otherParkings = parkings.filter {
            val date = parkingTimeUtils.parseDateTime(it.getStartTimeText())
            !parkingTimeUtils.isToday(date) && !parkingTimeUtils.isYesterday(date)
        }

        return ParkingGroups(todayParkings, yesterdayParkings, otherParkings)
    }

    /**
     * The two slots are filled greedily: today first, then yesterday, then the rest. With three
     * entries today, two are shown and the suffix reports the remaining total across all groups.
     * Today and yesterday entries show only the time after their tag, while other entries show the
     * full date and time.
     */
    private fun formatGroups(parkings: ParkingGroups): String {
        val maxRequiredParkings = 2
        val allParkings = parkings.todayParkings + parkings.yesterdayParkings + parkings.otherParkings

        val str = StringBuilder()

        val firstTodayParkingsCount = parkings.todayParkings.size.coerceAtMost(maxRequiredParkings)
        var totalVisibleTimeParkingsCount = firstTodayParkingsCount
        if (totalVisibleTimeParkingsCount > 0) {
            appendParkingList(str, parkings.todayParkings, stringsProvider.getString2(R.string.Today), firstTodayParkingsCount)
        }
        // Once the limit is reached, the suffix is added if entries remain hidden, and later groups are never shown.
        if (appendOverflowSuffix(str, totalVisibleTimeParkingsCount, allParkings)) {
            return str.toString()
        }

        val firstYesterdayParkingsCount = parkings.yesterdayParkings.size.coerceAtMost(maxRequiredParkings - totalVisibleTimeParkingsCount)
        totalVisibleTimeParkingsCount += firstYesterdayParkingsCount
        if (firstYesterdayParkingsCount > 0) {
            // Adds a separator only between groups, never at the start.
            if (str.isNotEmpty()) str.append(", ")
            appendParkingList(str, parkings.yesterdayParkings, stringsProvider.getString2(R.string.Yesterday), firstYesterdayParkingsCount)
        }
        if (appendOverflowSuffix(str, totalVisibleTimeParkingsCount, allParkings)) {
            return str.toString()
        }

        val firstOtherParkingsCount = parkings.otherParkings.size.coerceAtMost(maxRequiredParkings - totalVisibleTimeParkingsCount)
        totalVisibleTimeParkingsCount += firstOtherParkingsCount
        if (firstOtherParkingsCount > 0) {
            if (str.isNotEmpty()) str.append(", ")
            parkings.otherParkings.subList(0, firstOtherParkingsCount).forEach {
                str.append(formatParkingPlace(it)).append(", ")
            }
            str.dropLast(2)
        }
        // The return value is ignored here. With fewer than two entries shown, no suffix is added
        // and the text ends after the last group.
        appendOverflowSuffix(str, totalVisibleTimeParkingsCount, allParkings)
        return str.toString()
    }

    /**
     * Returns true once two entries are shown, which tells formatGroups to stop adding groups. The
     * suffix is skipped when nothing is hidden, for example with exactly two entries in total.
     */
    private fun appendOverflowSuffix(str: StringBuilder, totalVisibleTimeParkingsCount: Int, parkings: List<MeterModel>): Boolean {
        if (totalVisibleTimeParkingsCount >= 2) {
            // The extra count is taken from all entries across groups minus those shown. For example,
            // with one entry today and five yesterday this gives "and 4 more".
            val more = parkings.size - totalVisibleTimeParkingsCount
            if (more > 0) {
                str.append(" ").append(stringsProvider.getString2(R.string.And)).append(" ").append(more).append(" ").append(stringsProvider.getString2(R.string.More))
            }
            str.collapseWhitespace()
            return true
        } else {
            return false
        }
    }

    /**
     * A time that fails to format becomes an empty string, so the entry still takes a slot and
     * leaves an empty gap between separators.
     */
    private fun formatParkingTime(parking: MeterModel): String {
        val formattedDate = parkingTimeUtils.formatTimeOnly(parking.getStartTimeText())
        return if (formattedDate != null) {
            formattedDate
        } else {
            ""
        }
    }

    private fun formatParkingPlace(parking: MeterModel): String {
        val formattedDate = parkingTimeUtils.formatDateTimeString(parking.getStartTimeText())
        return if (formattedDate != null) {
            formattedDate
        } else {
            ""
        }
    }

    /**
     * Requires 1 ≤ firstParkingsCount ≤ parkings.size. The final delete removes the last ", ", so
     * with a count of zero it would eat the tag's last character and its space instead.
     */
    private fun appendParkingList(builder: StringBuilder, parkings: List<MeterModel>, tag: String, firstParkingsCount: Int) {
        builder.append(tag).append(" ")
        parkings.subList(0, firstParkingsCount).forEach {
            builder.append(formatParkingTime(it)).append(", ")
        }
        builder.delete(builder.length - 2, builder.length)
    }

    /**
     * Starts from the current moment, sets the given field to the given value, and sets the hour
     * to zero.
     */
    private fun startOfPeriod(field: Int, value: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.set(field, value)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        return cal.time
    }

    /**
     * Setting DAY_OF_WEEK stays within the current week, so which Monday is returned depends on
     * the default locale's first day of the week.
     */
    private fun startOfWeek() = startOfPeriod(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

    private fun startOfMonth() = startOfPeriod(Calendar.DAY_OF_MONTH, 1)

    private fun startOfYear() = startOfPeriod(Calendar.DAY_OF_YEAR, 1)
}
