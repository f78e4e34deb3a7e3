/*
 * Supplies the news module's dynamic link handler, which accepts a link's root, path segments and
 * parameters and then does nothing with them.
 */
package ch.tcs.android.newsmodule

import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler

import java.util.HashMap

internal class NewsModuleDynamicLinksHandler : TCSDynamicLinksHandler {
    // This module ignores dynamic links
    override fun handleDynamicLink(
        rootComponent: String,
        pathComponents: List<String>,
        moduleParams: HashMap<String, String>
    ) {
    }
}
