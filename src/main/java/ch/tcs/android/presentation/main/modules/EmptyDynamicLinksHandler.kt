/*
 * Satisfies the dynamic link handler contract for a module that has no links: every link it
 * receives is ignored.
 */
package ch.tcs.android.presentation.main.modules

import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler

class EmptyDynamicLinksHandler: TCSDynamicLinksHandler {
    override fun handleDynamicLink(rootComponent: String, pathComponents: List<String>, moduleParams: HashMap<String, String>) {
    }

}
