/*
 * Hands out a TCSAnalyticsTracker to any code that depends on this interface.
 */
package ch.tcs.android.tcsframework.components

import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

interface TCSAnalyticsComponent {
  fun provideTCSAnalyticsTracker(): TCSAnalyticsTracker
}
