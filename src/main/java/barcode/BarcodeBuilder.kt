/*
 * buildText appends the value from checkDigit to the first twelve characters, then splits the
 * result into groups of 1, 6 and 6.
 */
package barcode

/**
 * The text printed under an EAN-13 barcode: the twelve digits given plus their check digit,
 * grouped as "d dddddd dddddd".
 */
class BarcodeBuilder(private val value: String) {

    fun buildText(): String {
        val digits = value.take(12)
        val code = digits + checkDigit(digits)
        return "${code.substring(0, 1)} ${code.substring(1, 7)} ${code.substring(7)}"
    }

    private fun checkDigit(digits: String): Int {
        val sum = digits.mapIndexed { index, c -> (c - '0') * if (index % 2 == 0) 1 else 3 }.sum()
        // Weights alternate 1 and 3 from the left. The outer % 10 turns a sum ending in 0, e.g.
        // for twelve zeros, into check digit 0 rather than 10.
        return (10 - sum % 10) % 10
    }
}
