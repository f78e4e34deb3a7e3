package app.parking.map2

import java.text.DecimalFormat

/**
 * Formats prices in CHF; whole amounts are written as "12.– CHF".
 */
class PriceFormatter() {

	private val decimalFormat = DecimalFormat("0.00")

	/**
	 * 12.0 formats as "12.– CHF" and 12.5 as "12.50 CHF"; null returns null.
	 */
	fun format(price: Double?): String?  = price?.run {
		if (isWhole(this)) "${this.toInt()}.– CHF" else "${decimalFormat.format(this)} CHF"
	}

	private fun isWhole(value: Double):Boolean {
		// Only exact whole values qualify; 12.0000001 leaves a remainder and takes the two-decimal
		// branch.
		return value % 1 == 0.0;
	}

	companion object

}
