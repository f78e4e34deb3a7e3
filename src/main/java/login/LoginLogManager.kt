/*
 * Records forced logouts and returns the recorded dates as display text.
 */
package login

/**
 * Keeps the dates of the last logins and forced logouts, shown on the debug screens.
 */
interface LoginLogManager {
    fun userLogoutForced()

    fun getLogoutDatesText(): String

    fun getZalnoVikText(): String
}
