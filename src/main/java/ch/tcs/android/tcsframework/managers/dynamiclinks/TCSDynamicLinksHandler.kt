package ch.tcs.android.tcsframework.managers.dynamiclinks

/* Interface used to handle dynamic links */

interface TCSDynamicLinksHandler {

    /**
     * The link is handed over whole, and also split into path segments and query parameters.
     */
    fun handleDynamicLink(link: String, pathSegments: List<String>, params: HashMap<String, String>)
}
