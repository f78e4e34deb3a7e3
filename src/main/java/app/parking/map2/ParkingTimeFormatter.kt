/*
 * Parses and formats parking times, dates and durations for display. Input strings come in several
 * shapes. ISO instants ending in Z go through Instant.parse, and plain yyyy-MM-dd'T'HH:mm:ss text
 * goes through SimpleDateFormat in GMT; most parsers return null on failure rather than throwing.
 * Display formatting uses lazily created SimpleDateFormat patterns in the device's default zone,
 * while the end-time helpers emit ISO-8601 UTC instant strings. Duration text uses localized short
 * unit titles fetched lazily from the injected StringResources.
 */
package app.parking.map2

import android.text.format.DateUtils
import ch.tcs.android.parking2020.data.domain.MeterModel
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit
import parking.getEndTimeText
import parking.getStartTimeText
import app.resources7.StringResources2
import app.strings2.StringResources
import app.util3.toDecimal
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue

class ParkingTimeFormatter(
    private val stringsProvider: StringResources
) {
    /**
     * Each formatter is created on first use with the device's default time zone and locale, so
     * shown clock times follow the device, unlike parseDate, which reads text as GMT.
     */
    private val timeFormat by lazy { SimpleDateFormat("HH:mm") }
    private val longDateFormatter by lazy { SimpleDateFormat("dd.MM.yy, HH:mm") }
    private val shortDateFormatter by lazy { SimpleDateFormat("dd.MM.yyyy") }
    private val expiryFormat by lazy { SimpleDateFormat("MM/yy") }

    /**
     * Unit titles are looked up once per instance, on first use.
     */
    private val hoursTitle by lazy { stringsProvider.getString2(StringResources2.HoursShortTitle) }
    private val minutesTitle by lazy { stringsProvider.getString2(StringResources2.MinutesShortTitle) }
    private val secondsTitle by lazy { stringsProvider.getString2(StringResources2.SecondsShortTitle) }

    fun currentTime(): String {
        // Seconds are dropped, so 10:42:37 UTC is returned as an instant string ending in
        // T10:42:00Z.
        val startTime = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES)
        return formatLocalTime(startTime)
    }

    fun parseDate(format: String, src: String?): Date? {
        if (src == null) return null
        // The German locale and GMT zone make the text read as UTC wall time whatever the device
        // settings are; text that cannot be parsed gives null.
        val dateFormat = SimpleDateFormat(format, Locale.GERMANY)
        dateFormat.timeZone = gmtZone

        return try {
            dateFormat.parse(src)
        } catch (e: ParseException) {
            null
        }
    }

    fun parseIsoDate(dateString: String?): Date? {
        // The pattern needs a literal trailing Z. Unlike the other parsers, this one does not
        // catch DateTimeParseException, so non-matching text throws.
        return if (dateString.isNullOrEmpty())
            null
        else
            DateTimeUtils.toDate(
                ZonedDateTime.of(
                    LocalDateTime.parse(
                        dateString,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    ), ZoneOffset.UTC
                ).toInstant()
            )
    }

    fun meterDuration(meterModel: MeterModel): Duration? {
        // Uses the gap between the meter's start and end text first. If either is missing or
        // cannot be parsed, it falls back to the committed duration converted by toDecimal.
        return durationBetween(
            meterModel.getStartTimeText(),
            meterModel.getEndTimeText()
        ) ?: meterModel.committedDuration?.toDecimal()
    }

    fun durationBetween(startTime: String?, endTime: String?): Duration? {
        val endTimeDate = parseLocalDateTime(endTime)
        val startTimeDate = parseLocalDateTime(startTime)

        return if (endTimeDate != null && startTimeDate != null) {
            // Counts whole minutes between the two instants, truncated and made positive, so
            // swapped ends still work; instants 90 seconds apart give 1 minute.
            Duration.ofMinutes(ChronoUnit.MINUTES.between(startTimeDate, endTimeDate).absoluteValue)
        } else {
            null
        }
    }

    fun formatDateString(dateString: String?): String? {
        val parsedDate = parseDateTime(dateString) ?: return null
        return formatDate(parsedDate)
    }

    fun formatDateTimeString(dateString: String?): String? {
        val parsedDate = parseDateTime(dateString) ?: return null
        return formatDateTime(parsedDate)
    }

    fun formatTimeOnly(dateString: String?): String? {
        val parsedDate = parseDateTime(dateString) ?: return null
        return formatTime(parsedDate)
    }

    fun formatDuration(
        duration: Duration,
        ignoreSeconds: Boolean = false,
        ignoreText: Boolean = false,
        isLongFormat: Boolean = false
    ): String {

        val minutes = duration.toMinutes()

        // Under one minute, only seconds are shown unless ignoreSeconds is set. Example: 125
        // minutes gives 02 h 05 m in short format, or 02:05 with ignoreText.
        return if (minutes == 0L && !ignoreSeconds) {
            String.format("%02d $secondsTitle", duration.seconds)
        } else if (ignoreText) {
            String.format(
                "%02d:%02d",
                minutes / 60,
                minutes % 60
            )
        } else {
            val hTitle = if (isLongFormat) hoursTitle else "h"
            val mTitle = if (isLongFormat) minutesTitle else "m"

            String.format(
                "%02d $hTitle %02d $mTitle",
                minutes / 60,
                minutes % 60
            )
        }
    }

    fun formatDurationString(timeString: String?, ignoreText: Boolean = false, ignoreSeconds: Boolean = false): String? {
        if (timeString.isNullOrEmpty()) return null
        // Text that toDecimal cannot convert is returned unchanged rather than as null.
        val duration = timeString.toDecimal() ?: return timeString
        val hours = duration.toHours()
        var minutes = duration.toMinutes()
        val seconds = duration.seconds

        return if (hours == 0L && minutes == 0L && !ignoreSeconds) {
            if (ignoreText)
                String.format("%02d", seconds)
            else
                String.format("%02d $secondsTitle", seconds)
        } else {
            // Subtracting the whole hours leaves the minute remainder: 2 h 5 m 30 s gives hours 2
            // and adjustedMinutes 5, shown as 02:05 with ignoreText. The seconds-only branch above
            // needs the total to be under 60 seconds.
            val adjustedDuration = if (hours > 0) duration.minusHours(hours) else duration
            val adjustedMinutes = adjustedDuration.toMinutes()

            if (ignoreText)
                String.format("%02d:%02d", hours, adjustedMinutes)
            else
                String.format("%02d $hoursTitle %02d $minutesTitle", hours, adjustedMinutes)
        }
    }

    fun formatSeconds(seconds: Int, isLongFormat: Boolean = false): String {
        // Up to 60 seconds goes straight to formatDuration: 45 gives the seconds text, and exactly
        // 60 gives 00 h 01 m.
        return if (seconds <= 60) {
            formatDuration(Duration.ofSeconds(seconds.toLong()), isLongFormat = isLongFormat)
        } else {
            // Rounds to the nearest whole minute
            val mins = seconds / 60
            // A remainder of exactly 30 seconds rounds down: 150 s gives 2 minutes, while 151 s
            // gives 3.
            val minutes = if (seconds % 60 > 30) mins + 1 else mins
            val duration = Duration.ofMinutes(minutes.toLong())
            formatDuration(duration, isLongFormat = isLongFormat)
        }
    }

    fun formatHoursMinutes(duration: Duration): String {
        val minutes = duration.toMinutes()

        // Always uses the localized titles, unlike formatDuration's short h and m default, and
        // never switches to seconds.
        return String.format(
            "%02d $hoursTitle %02d $minutesTitle",
            minutes / 60,
            minutes % 60
        )
    }

    fun formatEndTime(duration: Duration): String {
        // Only whole minutes are added, so a 90-second duration moves the end time by one minute.
        val endTime = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES).plusMinutes(duration.toMinutes())
        return formatLocalTime(endTime)
    }

    fun formatEndTimeFrom(fromDate: Instant, duration: Duration): String {
        // Truncating after the addition drops any seconds that fromDate carried.
        val endTime = fromDate.plus(duration.toMinutes(), ChronoUnit.MINUTES).truncatedTo(ChronoUnit.MINUTES)
        return formatInstant(endTime)
    }

    fun formatRelativeDate(endDate: Date): String {

        // Today and tomorrow are judged by DateUtils against the device's current day, and any
        // other date uses the long date-time format. The day labels come from the StringResources
        // singleton rather than the injected stringsProvider.
        return if (isToday(endDate)) {
            val time = formatTime(endDate)
            val today = StringResources.getInstance()
                .getString2(StringResources2.Today).lowercase(Locale.getDefault())
            "$today, $time"
        } else if (isTomorrow(endDate)) {
            val time = formatTime(endDate)
            val tomorrow = StringResources.getInstance()
                .getString2(StringResources2.Tomorrow).lowercase(Locale.getDefault())
            "$tomorrow, $time"
        }
        else {
            formatDateTime(endDate)
        }
    }

    private fun formatInstant(date: Instant): String {
        // appendInstant(0) prints UTC ISO-8601 with no fractional seconds, ending for example in
        // T10:42:00Z.
        return DateTimeFormatterBuilder().appendInstant(0).toFormatter()
            .format(date)
    }

    private fun formatLocalTime(date: ZonedDateTime) =
        date.format(
            DateTimeFormatterBuilder().appendInstant(0).toFormatter()
        )

    fun isToday(date: Date?): Boolean {
        if (date == null) return false
        return DateUtils.isToday(date.time)
    }
    //86400000
    fun isTomorrow(date: Date?): Boolean {
        if (date == null) return false
        // A date counts as tomorrow when moving it back a fixed 24 hours puts it on today's
        // calendar day.
        return DateUtils.isToday(date.time - (24 * 60 * 60 * 1000))
    }

    fun isYesterday(date: Date?): Boolean {
        if (date == null) return false
        // Moving the date forward a fixed 24 hours and landing on today marks it as yesterday.
        return DateUtils.isToday(date.time + (24 * 60 * 60 * 1000))
    }

    fun parseOffsetDateTime(src: String?): LocalDateTime? {
        if (src == null) return null

        return try {
            // The ISO local format rejects a trailing Z or offset, which yields null, and any
            // exception is caught here, not only parse errors.
            LocalDateTime.parse(src)
        } catch (e: Exception) {
            null
        }
    }

    fun parseDateTime(dateString: String?): Date? {
        // Text is read as GMT. SimpleDateFormat stops after the seconds, so a trailing Z or
        // fraction is ignored rather than rejected.
        return parseDate("yyyy-MM-dd'T'HH:mm:ss", dateString)
    }

    fun parseLocalDateTime(dateString: String?): Instant? {
        if (dateString == null) return null

        return try {
            // Needs an ISO instant with a zone marker such as T10:42:00Z. Text without one gives
            // null.
            Instant.parse(dateString)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    fun formatTime(date: Date): String = timeFormat.format(date)

    fun formatExpiryDate(date: LocalDateTime): String = date.format(
        DateTimeFormatter.ofPattern("MM/yy"))

    fun formatDateTime(date: Date): String = longDateFormatter.format(date)

    /**
     * A null date gives an empty string rather than null.
     */
    fun formatDate(date: Date?): String =
        if (date != null)
            shortDateFormatter.format(date)
        else
            ""

    companion object {

        /**
         * The GMT zone applied by parseDate, so parsed text is always read as UTC.
         */
        val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")
    }
}
