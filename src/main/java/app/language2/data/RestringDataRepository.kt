/*
 * Drops or fills the displayed strings from a list of files.
 */
package app.language2.data

import java.io.File

/** The downloaded strings that the app shows. */
interface RestringDataRepository {
    fun clear()
    fun load(files: List<File>)
}
