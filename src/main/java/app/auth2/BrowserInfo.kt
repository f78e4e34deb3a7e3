package app.auth2

/**
 * Pairs a browser's install state with its package name.
 */
data class BrowserInfo(
        val browserStatus: InstallState,
        val packageName: String
)
