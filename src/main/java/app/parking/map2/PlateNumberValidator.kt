/*
 * Classifies a licence plate string as SUCCESS, WARN or FAIL for the country code given at
 * construction. For "CH" it checks the letter/digit shape with a regex, then whether the first two
 * characters are one of the listed codes; any other country accepts every non-empty string.
 */
package app.parking.map2

import java.util.Locale

class PlateNumberValidator(
    private val countryCode: String
) {
    companion object {
        enum class ValidationResult {
            SUCCESS, WARN, FAIL
        }
    }

    fun validate(number: String): ValidationResult {
        return when (countryCode) {
            "CH" -> {
                // The pattern needs a letter next to a digit, so any match has at least two
                // characters and substring(0, 2) cannot go out of range; for example, "12" fails
                // and "ZH123" matches.
                if (matchesRegex(number, "([A-Za-z]+[0-9]|[0-9]+[A-Za-z])[A-Za-z0-9]*")) {
                    // contains works as membership because a two-character letter/digit prefix
                    // cannot span a pipe; "ZH123" gives SUCCESS, while "AB123" or "1A23" gives
                    // WARN.
                    if ("AG|AR|AI|BL|BS|BE|FR|GE|GL|GR|JU|LU|NE|NW|OW|SG|SH|SZ|SO|TI|TG|UR|VD|VS|ZH|ZG".contains(
                            number.substring(0, 2).uppercase(Locale.getDefault())
                        )
                    ) {
                        ValidationResult.SUCCESS
                    } else ValidationResult.WARN
                } else ValidationResult.FAIL
            }
            else -> {
                if (number.isNotEmpty()) ValidationResult.SUCCESS else ValidationResult.FAIL
            }
        }
    }

    private fun matchesRegex(number: String, regex: String): Boolean =
        number.matches(regex.toRegex())
}
