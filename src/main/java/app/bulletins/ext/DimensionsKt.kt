/*
 * Converts dp to whole pixels with the system display density, truncating fractions.
 */
package app.bulletins.ext

import android.content.res.Resources

fun dpToPx(dp: Int): Int {
    val density = Resources.getSystem().getDisplayMetrics().density
    return (dp * density).toInt()
}
