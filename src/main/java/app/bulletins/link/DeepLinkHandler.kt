/*
 * Contract for code that acts on an incoming deep-link URI through the given ScreenLauncher.
 */
package app.bulletins.link

import android.net.Uri
import app.launcher.ScreenLauncher

interface DeepLinkHandler {
    fun handle(uri: Uri, launcher: ScreenLauncher)
}
