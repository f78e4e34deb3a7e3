/*
 * Carries the URL to the web view screen in a Bundle under the key "url", in both directions.
 */
package web

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The web page screen's argument: the URL to show.
 */
data class WebViewArgs(val url: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().also { it.putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs {
            // The class loader is set before reading, the same way navigation's generated argument
            // classes do it.
            bundle.classLoader = WebViewArgs::class.java.classLoader
            // A missing or null "url" throws IllegalArgumentException with this message.
            val url = requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing" }
            return WebViewArgs(url)
        }
    }
}
