/*
 * Extracts a zip archive entry by entry into cacheDir/lang/unzip, creating parent directories as
 * needed and skipping any entry whose path resolves outside that directory. The File overload
 * returns a one-element list holding the extraction directory itself, not the extracted files, or
 * an empty list when the path is empty. The destination is not cleared first, so files with the
 * same names are overwritten and all others remain.
 */
package app.lang

import app.language2.data.FileUtils
import android.content.Context
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

private const val BUFFER_SIZE = 8192

class LanguageUnzipper(context: Context) : FileUtils {

    private val cacheDir = "${context.cacheDir.absolutePath}/lang/unzip"

    override fun unzip(archive: File): List<File> = listOfNotNull(unzip(archive.path)?.let(::File))

    fun unzip(zipFilePath: String?): String? {
        if (zipFilePath.isNullOrEmpty()) {
            return null
        }

        val zipFile = File(zipFilePath)

        ZipInputStream(BufferedInputStream(zipFile.inputStream())).use { zipStream ->
            val destination = File(cacheDir)
            val buffer = ByteArray(BUFFER_SIZE)
            var currentEntry: ZipEntry?
            while (zipStream.nextEntry.also { currentEntry = it } != null) {
                val entryFile = File(destination, currentEntry!!.name)
                // Example: with destination /c/lang/unzip, an entry named ../x resolves to
                // /c/lang/x and is skipped.
                if (!isInside(destination, entryFile)) {
                    continue
                }
                val entryDestination = if (currentEntry.isDirectory) entryFile else entryFile.parentFile

                if (!entryDestination.isDirectory && !entryDestination.mkdirs()) {
                    throw FileNotFoundException("Failed to ensure directory: ${entryDestination.absolutePath}")
                }

                if (currentEntry.isDirectory) {
                    continue
                }

                FileOutputStream(entryFile).use { fileOutputStream ->
                    while (true) {
                        val count = zipStream.read(buffer)
                        if (count == -1) {
                            break
                        }
                        fileOutputStream.write(buffer, 0, count)
                    }
                }
            }
            return cacheDir
        }
    }

    private fun isInside(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        // Appending the separator keeps a sibling such as /c/lang/unzipX from counting as inside
        // /c/lang/unzip.
        return filePath == basePath || filePath.startsWith(basePath + File.separator)
    }

    companion object {

    }
}
