/*
 * Derives timing figures for a parking meter session. Start and end come from the session status
 * when present, otherwise from the meter's own fields, and are parsed through the formatter. These
 * values are then compared with the current system clock to give the time left, the time elapsed
 * and what remains of the ten-minute grace window. The end time is moved earlier by the parking's
 * stop interval in seconds.
 */
package parking

import ch.tcs.android.parking2020.data.domain.MeterModel
import app.parking.map2.ParkingTimeFormatter
import java.util.Calendar
import java.util.Date
import org.threeten.bp.Duration

private fun MeterModel.getGraceMinutes(parkingTimeUtils: ParkingTimeFormatter): Int {
    val minutesSinceStart = getMinutesSinceStart(parkingTimeUtils)
    // -1 means the start time did not parse and gives 0; otherwise, for example, 3 minutes since
    // the start gives 10 − 3 = 7, and 12 minutes gives 0.
    return if (minutesSinceStart == -1) 0 else (10 - minutesSinceStart).coerceAtLeast(0)
}

fun MeterModel.getEndTimeText() = sessionStatus?.to ?: currentlyActiveEndTime

fun MeterModel.getStartTimeText() = sessionStatus?.from ?: startTime

/**
 * With adjustment, the stop interval (15 seconds when parking or its config value is absent) is
 * subtracted; for example, an end of 12:00:00 becomes 11:59:45.
 */
fun MeterModel.getAdjustedEndTime(parkingTimeUtils: ParkingTimeFormatter, adjustTime: Boolean = true): Date? {
    val parsedDate = parkingTimeUtils.parseIsoDate(getEndTimeText())
    return parsedDate?.let { date ->
        Calendar.getInstance().apply {
            time = date
            if (adjustTime) {
                add(Calendar.SECOND, -(parking?.getStopInterval() ?: 15))
            }
        }.time
    }
}

/**
 * The result can be negative; for example, 7 grace minutes with 30 minutes until the end gives
 * −23.
 */
fun MeterModel.getMinutesLeftAfterGrace(parkingTimeUtils: ParkingTimeFormatter) =
        getGraceMinutes(parkingTimeUtils) - getMinutesUntilEnd(parkingTimeUtils)

fun MeterModel.getMinutesUntilEnd(parkingTimeUtils: ParkingTimeFormatter): Int {
    val endTime = getAdjustedEndTime(parkingTimeUtils)?.time ?: return 0
    val duration = endTime - System.currentTimeMillis()
    // toMinutes truncates, so 90 seconds left gives 1; an unparsable or past end time gives 0.
    return if (duration > 0) Duration.ofMillis(duration).toMinutes().toInt() else 0
}

fun MeterModel.getMinutesSinceStart(parkingTimeUtils: ParkingTimeFormatter): Int {
    val startMillis = parkingTimeUtils.parseDateTime(getStartTimeText())
    return if (startMillis == null) {
        -1
    } else {
        // A start time in the future clamps to 0 rather than going negative.
        Duration.ofMillis(System.currentTimeMillis() - startMillis.time)
                .toMinutes()
                .toInt()
                .coerceAtLeast(0)
    }
}

fun MeterModel.canStopParking(parkingTimeUtils: ParkingTimeFormatter) =
        getMinutesUntilEnd(parkingTimeUtils) > 0 && parking?.stoppable == true

fun MeterModel.getSecondsUntilEnd(parkingTimeUtils: ParkingTimeFormatter): Int {
    val endTime = getAdjustedEndTime(parkingTimeUtils)?.time ?: return 0
    val duration = endTime - System.currentTimeMillis()
    return if (duration > 0) Duration.ofMillis(duration).seconds.toInt() else 0
}

fun MeterModel.getSecondsSinceStart(parkingTimeUtils: ParkingTimeFormatter): Int {
    // -1 is the sentinel for an unparsable start time; getRemainingCancellationTime checks for it.
    val startMillis = parkingTimeUtils.parseDateTime(getStartTimeText()) ?: return -1
    return Duration.ofMillis(System.currentTimeMillis() - startMillis.time).seconds.toInt().coerceAtLeast(0)
}

/**
 * The seconds left of the grace period (the first 10 minutes) in which a session can still be
 * cancelled; 0 once it is over or when the start time cannot be parsed.
 */
fun MeterModel.getRemainingCancellationTime(parkingTimeUtils: ParkingTimeFormatter): Int {
    val secondsSinceStart = getSecondsSinceStart(parkingTimeUtils)
    // For example, 125 seconds since the start gives 600 − 125 = 475; any value past 600 gives 0.
    return if (secondsSinceStart == -1) 0 else (10 * 60 - secondsSinceStart).coerceAtLeast(0)
}
