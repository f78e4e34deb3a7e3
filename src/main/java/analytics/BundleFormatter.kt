/*
 * Renders a Bundle as one line of text for debug logging.
 */
package analytics

import android.os.Bundle

object BundleFormatter {
    @JvmStatic
    fun dump(bundle: Bundle?): String? {
        if (bundle == null) {
            return null
        }
        var s = "{"
        // Each key adds " key => value;", so keys a=1 and b=x give "{ a => 1; b => x; }".
        for (key in bundle.keySet()) {
            s += " " + key + " => " + bundle.get(key) + ";"
        }
        s += " }"
        return s
    }
}
