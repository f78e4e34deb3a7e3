/*
 * Converts a dp count to whole pixels using the system display density.
 */
package app.ext

import android.content.res.Resources

fun Int.dpToPx(): Int {
    // toInt truncates, so 10 dp at density 2.75 gives 27.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
