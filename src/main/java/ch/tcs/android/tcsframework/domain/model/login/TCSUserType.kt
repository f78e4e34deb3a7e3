/*
 * Classifies a user from one flag: member when active, client otherwise.
 */
package ch.tcs.android.tcsframework.domain.model.login

class TCSUserType(private val isActiveMember: Boolean) {
    /**
     * Always false, so each instance is exactly member or client.
     */
    fun isUnknown(): Boolean {
        return false
    }

    fun isMember(): Boolean {
        return isActiveMember
    }

    fun isClient(): Boolean {
        return !isMember()
    }
}
