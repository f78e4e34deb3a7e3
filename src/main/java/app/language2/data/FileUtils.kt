/*
 * One operation: unpacking an archive file into the files it held.
 */
package app.language2.data

import java.io.File

interface FileUtils {
    /** The files unpacked from the archive. */
    fun unzip(archive: File): List<File>
}
