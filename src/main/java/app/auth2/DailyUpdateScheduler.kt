/*
 * Schedules and cancels a single unique periodic WorkManager job that runs SwissPassMobileUpdater
 * every 24 hours, but only while a network connection is available. scheduleDailyUpdate serializes
 * the settings to JSON with Gson and passes them, together with the force flag, as the job's input
 * data. cancelDailyUpdate cancels the job by the same unique work name.
 */
package app.auth2

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import ch.sbb.spc.SwissPassMobileSettings
import ch.sbb.spc.SwissPassMobileUpdater
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

/**
 * Schedules a daily update job using [WorkManager].
 */
object DailyUpdateScheduler {
    private val logger = LoggerFactory.getLogger(DailyUpdateScheduler::class.java)
    private const val WORK_NAME = "swisspass_daily_job"

    /**
     * Start the reoccurring daily update job
     */
    @JvmStatic
    fun scheduleDailyUpdate(settings: SwissPassMobileSettings, forceUpdate : Boolean) {
        logger.info("start daily update")
        // The settings are sent as a JSON string because WorkManager input data holds only
        // primitive values, strings and arrays of these.
        val settingsJson = Gson().toJson(settings)
        val parameters = Data.Builder().putBoolean("force_update", forceUpdate).putString("settings_json", settingsJson).build()
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
                SwissPassMobileUpdater::class.java, 24L, TimeUnit.HOURS)
                .setInputData(parameters)
                .setConstraints(constraints)
                .addTag(WORK_NAME)
                .build()
        // KEEP leaves an already enqueued job with this name as it is. Repeated calls therefore
        // neither reset its schedule nor replace its input data, and a new forceUpdate value is
        // not applied.
        WorkManager.getInstance()
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /**
     * Cancels existing jobs.
     */
    @JvmStatic
    fun cancelDailyUpdate() {
        logger.info("stop daily update")
        WorkManager.getInstance().cancelUniqueWork(WORK_NAME)
    }
}
