/*
 * Pairs a browser package name with its install state.
 */
package app.auth2

data class BrowserInfo(
        val installState: InstallState,
        val packageName: String
)
