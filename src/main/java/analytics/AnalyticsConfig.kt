package analytics

import app.logger.overlay.OverlayOptions

/**
 * How the app's analytics run: whether screens are tracked by themselves, debug output, and the
 * event overlay's options.
 */
data class AnalyticsConfig(
    val enableAutotracking: Boolean,
    val isDebug: Boolean,
    val overlayOptions: OverlayOptions
)
