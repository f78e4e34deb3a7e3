/*
 * Exposes FirebaseAnalyticsTracker as the generic AnalyticsManager, returning it unchanged.
 */
package di

import app.tracking3.AnalyticsManager
import app.tracking3.FirebaseAnalyticsTracker

class FirebaseAnalyticsModule {
    fun bindFirebaseAnalytics(firebaseAnalyticsManager: FirebaseAnalyticsTracker): AnalyticsManager {
        return firebaseAnalyticsManager
    }
}
