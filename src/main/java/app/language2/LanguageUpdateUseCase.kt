/*
 * Refreshes downloaded language strings in the background when needed. Each call checks three
 * conditions, then downloads an archive, unzips it, reloads the restring data and records the time
 * and app version so later calls can skip the work. Any failing step ends the run early with
 * stored state untouched, so a later call retries.
 */
package app.language2

import android.app.Application
import app.coroutines.AppDispatchers
import javax.inject.Provider
import app.language2.data.FileRepository
import app.language2.data.FileUtils
import app.language2.data.LocalDataRepository
import app.language2.data.RestringDataRepository
import logging.Logger2
import app.util2.getAppVersionCode
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LanguageUpdateUseCase(
    private val application: Application,
    private val fileRepository: FileRepository,
    private val localDataRepository: LocalDataRepository,
    private val fileUtils: Provider<FileUtils>,
    private val restringDataRepository: Provider<RestringDataRepository>,
    appDispatchers: AppDispatchers
) {

    /**
     * SupervisorJob keeps one failed run from cancelling the scope, so later calls can still
     * launch.
     */
    private val ioScope = CoroutineScope(appDispatchers.io + SupervisorJob())
    private val defaultScope = CoroutineScope(appDispatchers.default)

    /**
     * Returns at once. The caller learns of success only through the callback, which is reached
     * only after every step has succeeded.
     */
    fun updateStringsIfRequired(onSuccessCallback: (() -> Unit)? = null) {
        // Launch with a logging exception handler
        ioScope.launch(createExceptionHandler()) {
            // Get remote FB update time for language update
            val lastUpdate = fileRepository.getRemoteUpdateTime() ?: Long.MIN_VALUE

            // Evaluate conditional flags
            val updatedOnFirebase = localDataRepository.getLastUpdateTime() < lastUpdate
            // Measured from the stored time of the last successful update, so a week after it a
            // refresh is forced even with no remote change.
            val updatedOverAWeek =
                System.currentTimeMillis() - localDataRepository.getLastUpdateTime() > TimeUnit.DAYS.toMillis(7)
            // Version codes compare as numbers: saved 41 and installed 42 gives true.
            val appWasUpdated = application.getAppVersionCode() > localDataRepository.getSavedAppVersion()

            Logger2.log("[Unity-Language]:Updated on FB: $updatedOnFirebase, Last update > 1 week: $updatedOverAWeek, App was Updated: $appWasUpdated")
            // Any one true flag is enough to go on. A missing remote time became Long.MIN_VALUE
            // above, which makes that flag false on its own.
            if (!updatedOnFirebase && !updatedOverAWeek && !appWasUpdated) return@launch

            val languageArchive = fileRepository.downloadLanguageArchive()
            if (languageArchive == null) {
                Logger2.log("[Unity-Language]:Failed to download language archive")
                return@launch
            }

            // runCatching turns an unzip exception into null, so both a throw and an empty result
            // end the run here.
            val unizppedFiles = runCatching { fileUtils.get().unzip(languageArchive) }.getOrNull()
            if(unizppedFiles.isNullOrEmpty()) {
                Logger2.log("[Unity-Language]:Failed to unzip language files")
                return@launch
            }

            // Resolved only at this point, after usable files exist.
            val restringDataRepository = restringDataRepository.get()
            restringDataRepository.clear()
            restringDataRepository.load(unizppedFiles)
            // Recorded only after load returns. If clear or load throws, the handler logs it and
            // the next call still sees the old time and version.
            localDataRepository.setLastUpdateTime(System.currentTimeMillis())
            localDataRepository.setSavedAppVersion(application.getAppVersionCode())
            fileRepository.deleteTempFiles()
            onSuccessCallback?.let {
                // Runs in its own coroutine on the default dispatcher and is not awaited, so the
                // io coroutine finishes independently.
                defaultScope.launch { onSuccessCallback() }
            }
        }
    }

    private fun createExceptionHandler(): CoroutineExceptionHandler =
        LoggingExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * Because ioScope uses a SupervisorJob, a failing launched coroutine hands its exception to
     * this handler from its own context instead of to the parent.
     */
    private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.logError(exception)
        }
    }
}
