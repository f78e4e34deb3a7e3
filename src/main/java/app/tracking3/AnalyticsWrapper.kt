/*
 * Writes analytics events and user properties to the app log only while analyticsSdk.isEnabled is
 * true; when it is false, both calls do nothing.
 */
package app.tracking3

import android.os.Bundle
import analytics.AnalyticsSdk
import logging.Logger

/**
 * Hands the app's analytics events to the analytics SDK's log while the SDK is enabled.
 */
class AnalyticsWrapper(private val analyticsSdk: AnalyticsSdk) {

    fun logEvent(name: String, params: Bundle?) {
        if (analyticsSdk.isEnabled) {
            // A null Bundle is logged as an empty map.
            Logger.log("[Analytics] $name ${params?.keySet()?.associateWith { params.get(it) } ?: emptyMap<String, Any?>()}")
        }
    }

    fun setUserProperty(name: String, value: String?) {
        if (analyticsSdk.isEnabled) {
            Logger.log("[Analytics] user property $name=$value")
        }
    }
}
