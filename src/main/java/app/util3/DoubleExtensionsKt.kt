/*
 * Formats with exactly two decimals; for example, 3.5 gives 3.50, using the default locale's
 * separator.
 */
package app.util3

import java.text.DecimalFormat

fun Double.toPriceString(): String {
    val decFormat = DecimalFormat("0.00")
    return decFormat.format(this)
}
