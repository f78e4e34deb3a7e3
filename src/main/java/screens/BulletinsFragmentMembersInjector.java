/*
 * Static setters that write the bulletin fragment's fields directly, so those fields must stay
 * reachable from this package.
 */
package screens;

import analytics.AnalyticsTracker;
import app.player.bulletin.BulletinPlaybackController;
import bulletin.BulletinFragment;

/**
 * Member injector for the bulletins screen.
 */
public final class BulletinsFragmentMembersInjector {
    /**
     * No order is enforced between the two setters; the caller decides when each runs.
     */
    public static void injectPlaybackController(BulletinFragment instance, BulletinPlaybackController playbackController) {
        instance.playbackController = playbackController;
    }

    public static void injectAnalyticsTracker(BulletinFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
