/*
 * Converts between a Scope and its space-separated string form: join concatenates the values with
 * single spaces, and parse and hasScopes split a string on spaces into Scope.ScopeValue entries.
 */
package app.auth2

object ScopeUtils {
    @JvmStatic
    fun join(scope: Scope?): String {
        val scopeValuesJoined = StringBuilder("")
        // A null scope or empty value list yields ""; values openid and profile become "openid
        // profile".
        scope?.scopeValues
            ?.let { toValueStrings(it) }
            ?.forEach { scopeValue ->
                if (scopeValuesJoined.isEmpty()) {
                    scopeValuesJoined.append(scopeValue)
                } else {
                    scopeValuesJoined.append(" ").append(scopeValue)
                }
            }
        return scopeValuesJoined.toString()
    }

    private fun parseScopes(scopeString: String?): MutableList<Scope.ScopeValue> {
        val safeScopeString = scopeString ?: ""
        // split keeps empty pieces, so "" becomes one empty value and "a  b" becomes a, an empty
        // value, and b.
        return safeScopeString.split(" ")
            .map { Scope.ScopeValue(it) }
            .toMutableList()
    }

    private fun toValueStrings(scopeValueList: List<Scope.ScopeValue>): List<String> {
        return scopeValueList.map { it.value }
    }

    @JvmStatic
    fun hasScopes(scopeString: String): Boolean {
        // Only the empty string gives false; any non-empty string splits into at least one value,
        // so even " " counts as having scopes.
        return if (scopeString.isEmpty()) {
            false
        } else {
            val scopeValuesList = parseScopes(scopeString)
            val scope = Scope(scopeValuesList)
            scope.scopeValues.isNotEmpty()
        }
    }

    @JvmStatic
    fun parse(scopeString: String): Scope {
        return Scope(parseScopes(scopeString))
    }
}
