/*
 * Throwable subclass with an optional message that defaults to null and no cause.
 */
package traffic

class CardException(message: String? = null) : Throwable(message)
