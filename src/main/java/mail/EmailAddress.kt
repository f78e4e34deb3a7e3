/*
 * Formats as "name <email>" when a name is given, otherwise as the bare email.
 */
package mail

class EmailAddress(private val email: String, private val name: String?) {
    override fun toString(): String {
        return if (name != null) "$name <$email>" else email
    }
}
