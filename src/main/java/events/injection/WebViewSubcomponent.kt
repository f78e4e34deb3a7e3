/*
 * Declares one injection entry point, for EventsWebViewActivity, and nothing else.
 */
package events.injection

import ch.tcs.android.tcsevents.ui.web.EventsWebViewActivity

interface WebViewSubcomponent {

    fun inject(webViewActivity: EventsWebViewActivity)
}
