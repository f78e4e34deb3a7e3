/*
 * Static helper that stores the given tracker in the fragment's lateinit presenter field and sets
 * nothing else.
 */
package ch.valneza.dalnonor.ui.push;

import analytics.AnalyticsTracker;

/**
 * Member injector for the push settings screen.
 */
public final class PushSettingsFragmentMembersInjector {
    public static void injectPresenter(PushSettingsFragment instance, AnalyticsTracker presenter) {
        instance.presenter = presenter;
    }
}
