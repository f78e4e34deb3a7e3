/*
 * getInstance hands the context to SingleInstanceHolder, whose factory builds the instance from
 * the application context. The order of calls matters. configure must come before enable, because
 * enable turns recording on only when a configuration exists. trackActivity remembers the
 * activity's simple class name for later trackView calls and records it at once only when
 * autotracking is on.
 */
package analytics

import android.app.Activity
import android.content.Context
import app.analytics.sdk.IAnalyticsSdk
import app.logger.overlay.SingleInstanceHolder
import logging.Logger

/**
 * The app's screen analytics: once configured and enabled, each tracked view and activity is
 * recorded as a screen view of the activity on top. Nothing is recorded while it is disabled.
 */
class AnalyticsSdk private constructor(private val context: Context) : IAnalyticsSdk {

    companion object : SingleInstanceHolder<AnalyticsSdk, Context>({ AnalyticsSdk(it.applicationContext) }) {
        fun getInstance(context: Context): AnalyticsSdk = get(context)
    }

    private var config: AnalyticsConfig? = null
    private var currentScreen: String? = null

    var isEnabled = false
        private set

    fun configure(config: AnalyticsConfig) {
        this.config = config
    }

    fun enable(context: Context) {
        // Calling enable before configure leaves recording off, and enable must then be called
        // again after configure.
        isEnabled = config != null
    }

    fun disable() {
        isEnabled = false
    }

    override fun trackView() {
        // Nothing is recorded before the first trackActivity, because no screen name is known
        // until then.
        currentScreen?.let { record(it) }
    }

    override fun trackActivity(activity: Activity) {
        // The name is remembered even with autotracking off, so a later trackView can still record
        // it.
        currentScreen = activity.javaClass.simpleName
        if (config?.enableAutotracking == true) {
            record(activity.javaClass.simpleName)
        }
    }

    private fun record(screen: String) {
        // Recording writes one log line, and only while enabled.
        if (isEnabled) {
            Logger.log("[AnalyticsSdk] screen view: $screen")
        }
    }
}
