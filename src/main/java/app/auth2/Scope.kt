/*
 * Holds the OAuth scope values in insertion order, defaulting to customer, openid and
 * offline_access, and renders them through ScopeUtils.join.
 */
package app.auth2

class Scope {
    val scopeValues = mutableListOf<ScopeValue>()

    constructor() {
        add(ScopeValue.CUSTOMER)
        add(ScopeValue.OPENID)
        add(ScopeValue.OFFLINE_ACCESS)
    }

    constructor(scopeValues: MutableList<ScopeValue>) {
        addAll(scopeValues)
    }

    /**
     * Skips a value only when the list already holds an equal object; ScopeValue keeps identity
     * equality, so a second ScopeValue("openid") instance is still added.
     */
    fun add(scopeValue: ScopeValue) {
        if (!scopeValues.contains(scopeValue)) {
            scopeValues.add(scopeValue)
        }
    }

    fun addAll(scopeValues: MutableList<ScopeValue>) {
        for (scopeValue in scopeValues) {
            add(scopeValue)
        }
    }

    /**
     * Compares value strings, so any ScopeValue("openid") matches OPENID.
     */
    operator fun contains(valueToCheck: ScopeValue): Boolean {
        for (scopeValue in scopeValues) {
            if (scopeValue.value == valueToCheck.value) {
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        return ScopeUtils.join(this)
    }

    class ScopeValue(val value: String) {
        companion object {
            val CUSTOMER = ScopeValue("customer")
            val OPENID = ScopeValue("openid")
            val OFFLINE_ACCESS = ScopeValue("offline_access")
        }
    }
}
