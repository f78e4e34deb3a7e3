/*
 * Injects a DateFormatter into an EventsSearchFragment by writing its dateUtils field directly.
 */
package app.events.ui;

import ch.tcs.android.tcsevents.ui.search.EventsSearchFragment;

import app.eventui.DateFormatter;


public final class EventsSearchInjector {

    public static void injectDateUtils(EventsSearchFragment fragment, DateFormatter dateUtils) {
        fragment.dateUtils = dateUtils;
    }

}
