/*
 * Keeps an EventsWebViewActivity in a private property and exposes nothing.
 */
package ch.tcs.android.tcsevents.di.modules

import ch.tcs.android.tcsevents.ui.web.EventsWebViewActivity

class EventsWebViewModule(private val activity: EventsWebViewActivity) {

}
