/*
 * Enum of card providers; toString returns each constant's display string.
 */
package app.auth2

enum class CardProvider(private val value: String) {
    SWISS_PASS("SwissPass"),
    ZVV("ZVV");

    override fun toString(): String {
        return value
    }
}
