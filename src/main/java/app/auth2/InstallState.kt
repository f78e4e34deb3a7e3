/*
 * Names the install states INSTALLED, NOT_INSTALLED, DISABLED and OLD.
 */
package app.auth2

enum class InstallState {
    INSTALLED, NOT_INSTALLED, DISABLED, OLD
}
