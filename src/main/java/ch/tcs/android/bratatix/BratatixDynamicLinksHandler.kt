/*
 * Accepts dynamic links routed to this module and ignores them, because handleDynamicLink has an
 * empty body.
 */
package ch.tcs.android.bratatix

import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler

import java.util.HashMap

internal class BratatixDynamicLinksHandler : TCSDynamicLinksHandler {

    override fun handleDynamicLink(rootComponent: String, pathComponents: List<String>, moduleParams: HashMap<String, String>) {
    }
}
