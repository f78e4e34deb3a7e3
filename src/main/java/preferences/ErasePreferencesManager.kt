/*
 * Clears every shared preferences file found in the data directory through the SharedPreferences
 * API, then deletes everything under the files and cache directories while keeping those
 * directories.
 */
package preferences

import android.app.Application
import java.io.File

/**
 * Erases what the app keeps on the device, for the drawer's "erase data" item: every preference
 * file, the stored files and the cache.
 */
class ErasePreferencesManager(private val application: Application) {

    fun erase() {
        File(application.applicationInfo.dataDir, "shared_prefs").listFiles()?.forEach {
            // commit writes synchronously, so each file is empty before erase goes on; the files
            // themselves are not deleted.
            application.getSharedPreferences(it.nameWithoutExtension, 0).edit().clear().commit()
        }
        application.filesDir.listFiles()?.forEach { it.deleteRecursively() }
        application.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
