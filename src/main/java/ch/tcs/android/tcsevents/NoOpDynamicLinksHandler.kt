/*
 * Ignores every dynamic link passed to it, so the events module reacts to none.
 */
package ch.tcs.android.tcsevents

import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler

internal class NoOpDynamicLinksHandler : TCSDynamicLinksHandler {
    override fun handleDynamicLink(
        link: String,
        pathSegments: List<String>,
        params: HashMap<String, String>
    ) {
    }
}
