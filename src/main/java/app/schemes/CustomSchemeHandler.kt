/*
 * Resolves at once, on the caller's thread, by passing the given Uri, never null, straight to the
 * callback.
 */
package app.schemes

import android.app.Activity
import android.net.Uri
import app.links.DynamicLinkResolver

/**
 * A custom-scheme link carries its parameters itself, so it resolves to the same link.
 */
class CustomSchemeHandler : DynamicLinkResolver {
    override fun resolve(activity: Activity, uri: Uri, callback: (Uri?) -> Unit) {
        callback(uri)
    }
}
