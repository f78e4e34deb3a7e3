package app.parking.map2

import ch.tcs.android.parking2020.data.domain.MeterModel
import parking.getAdjustedEndTime
import java.util.Calendar
import java.util.Date

/**
 * Helper responsible for filtering a list of [MeterModel] elements to determine
 * which ones should be displayed as “recent” parkings.
 */
class RecentParkingFilter(
    private val parkingTimeUtils: ParkingTimeFormatter,
) {

    /**
     * Returns a list containing only the recent parkings from the provided input.
     *
     * A parking is considered “recent” when all of the following conditions are met:
     *   - The session is not currently running
     *   - The session has a non-empty `sessionStatus.to` value
     *   - Its adjusted end time lies after the cutoff: three days ago, with hour and minute set to 0
     *
     * @param parkings The parkings to filter.
     * @return A filtered list of recently ended parkings.
     */
    fun filterRecentParkings(
        parkings: List<MeterModel>,
    ): List<MeterModel> {
        // The cutoff is midnight three days ago in the device time zone; seconds and milliseconds
        // are left as now. For example, run on the 10th at 14:25:07, the cutoff is the 7th at
        // 00:00:07.
        val startCalendar: Calendar = Calendar.getInstance()
        startCalendar.time = Date()
        startCalendar.add(Calendar.DAY_OF_MONTH, -3)
        //Adjust hours as fixed value
        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startCalendar.set(Calendar.MINUTE, 0)
        val startDate = startCalendar.time

        // A missing running flag counts as not running, and a missing end time excludes the
        // parking.
        return parkings.filter { parkingElement ->
            !(parkingElement.running ?: false) &&
                parkingElement.sessionStatus?.to.isNullOrEmpty().not() &&
                (parkingElement.getAdjustedEndTime(parkingTimeUtils)?.after(startDate) ?: false)
        }
    }
}
