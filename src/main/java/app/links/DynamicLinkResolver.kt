/*
 * Resolution answers through a callback, not a return value, so the result may arrive after
 * resolve returns.
 */
package app.links

import android.app.Activity
import android.net.Uri

/**
 * Turns a link the app received into the link it stands for; the callback gets null when there is
 * nothing to resolve.
 */
interface DynamicLinkResolver {
    fun resolve(activity: Activity, uri: Uri, callback: (Uri?) -> Unit)
}
