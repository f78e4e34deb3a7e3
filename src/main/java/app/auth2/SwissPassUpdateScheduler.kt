/*
 * Queues a one-time background run of SwissPassMobileUpdater through WorkManager and hands it the
 * settings, serialized to JSON, plus a force flag.
 */
package app.auth2

import ch.sbb.spc.SwissPassMobileSettings
import ch.sbb.spc.SwissPassMobileUpdater
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import org.slf4j.LoggerFactory

object SwissPassUpdateScheduler {
    private val LOG = LoggerFactory.getLogger(SwissPassUpdateScheduler::class.java)
    private const val UPDATE_JOB_TAG = "swisspass_update_now_job"

    /**
     * Each call enqueues a new request, so calls made in a row are all queued and none replaces
     * another.
     */
    fun scheduleUpdateNow(settings: SwissPassMobileSettings, forceUpdate: Boolean) {
        LOG.info("start update now")
        val gson = Gson()
        val settingsJson = gson.toJson(settings)

        // Any reader of this input has to use these exact keys.
        val inputData = Data.Builder()
            .putBoolean("force_update", forceUpdate)
            .putString("settings_json", settingsJson)
            .build()

        // The work waits until a network connection exists.
        val updateConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val uploadWorkRequest =
            OneTimeWorkRequest.Builder(SwissPassMobileUpdater::class.java)
                .setInputData(inputData)
                .setConstraints(updateConstraints)
                .addTag(UPDATE_JOB_TAG)
                .build()

        val workManager = WorkManager.getInstance()

        workManager.enqueue(uploadWorkRequest)
    }
}
