/*
 * Keeps two short date-time histories in preferences: successful logins, recorded when the login
 * listener reports true, and forced logouts, recorded by userLogoutForced. Both pass through
 * mergeDates; the getters join a history into one comma-separated string.
 */
package app.zalnovik

import app.contracts.CommonPreferenceManager
import login.LoginLogManager
import login.UserLoginController
import app.utils.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.Locale

class LoginDateStore(
    private val commonPreferenceManager: CommonPreferenceManager,
    private val dateFormatUtils: DateFormatter,
    private val userLoginController: UserLoginController,
) : LoginLogManager {
    /**
     * Registering in init means each constructed instance records logins; a false state records
     * nothing.
     */
    init {
        userLoginController.addLoginStateListener {
            if (it) storeLoginDate()
        }
    }

    private fun currentDateText(): String {
        val today = Calendar.getInstance().time
        // Minute precision with Locale.US yields text in the same pattern DateOrderComparator
        // parses back.
        return dateFormatUtils.format(today, DATE_PATTERN, Locale.US)
    }

    private fun joinDates(dates: Set<String>): String {
        var overallDates = ""
        dates.forEach { item ->
            overallDates = "$overallDates$item, "
        }

        // removeSuffix drops the separator the loop leaves after the last entry.
        return overallDates.removeSuffix(", ")
    }

    private fun mergeDates(currentDate: String, dates: Set<String>): Set<String> {
        val trueSet = LinkedHashSet<String>()
        val format = SimpleDateFormat(DATE_PATTERN, Locale.US)
        // Sorting oldest first lets first() drop the oldest: stored A, C, B become A, B, C; adding
        // D makes four, so A goes. A current date already present is not added twice.
        trueSet.addAll(dates.sortedWith(DateOrderComparator(format)))
        trueSet.add(currentDate)
        // check number of inserted elements
        if (trueSet.size > 3) {
            // remove the oldest
            trueSet.remove(trueSet.first())
        }

        return trueSet
    }

    private fun storeLoginDate() {
        val logins = commonPreferenceManager.getLastSuccessZalnoVik()
        val finalDates = mergeDates(currentDateText(), logins)
        commonPreferenceManager.setLastSuccessZalnoVik(finalDates)
    }

    override fun getLogoutDatesText(): String = joinDates(commonPreferenceManager.getLastUserForceLogoutDates())

    override fun getZalnoVikText(): String = joinDates(commonPreferenceManager.getLastSuccessZalnoVik())

    override fun userLogoutForced() {
        val logouts = commonPreferenceManager.getLastUserForceLogoutDates()
        val finalDates = mergeDates(currentDateText(), logouts)
        commonPreferenceManager.setLastUserForceLogoutDates(finalDates)
    }

    // Orders date strings chronologically by parsing them with the given format
    class DateOrderComparator(private val format: SimpleDateFormat) : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            // format.parse throws ParseException on text not matching DATE_PATTERN, aborting the
            // sort.
            return compareValues(format.parse(o1), format.parse(o2))
        }
    }

    companion object {
        private const val DATE_PATTERN = "dd.MM.yyyy HH:mm"
    }
}
