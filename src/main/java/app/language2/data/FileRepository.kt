package app.language2.data

import java.io.File

/** Where the language archive is fetched from. */
interface FileRepository {
    /** When the remote archive last changed, or null when that cannot be read. */
    suspend fun getRemoteUpdateTime(): Long?
    /** The downloaded archive, or null when the download failed. */
    suspend fun downloadLanguageArchive(): File?
    fun deleteTempFiles()
}
