/*
 * Account states that an account status check can report.
 */
package app.auth2

enum class AccountStatus {
    ACTIVATION_POSSIBLE,
    ACCOUNT_BLOCKED,
    NO_SWISSPASSCARD,
    TOO_MANY_ACTIVATION
}
