/*
 * Settings read by Analytics.configure and logEvent; the Firebase overlay is off by default.
 */
package analytics

import app.logger.overlay.OverlayOptions

class AnalyticsConfiguration(
        val isEnabled: Boolean,
        val isInternalLogsEnabled: Boolean,
        val alviOptions: OverlayOptions = OverlayOptions.Builder().build(),
        val showFirebaseOverlay: Boolean = false)
