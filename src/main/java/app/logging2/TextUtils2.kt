/*
 * Converts HTML to trimmed plain text, choosing the Html.fromHtml overload by API level, and tests
 * strings for blankness.
 */
package app.logging2

import android.os.Build
import android.text.Html

object TextUtils2 {

    fun toPlainText(text: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim { it <= ' ' }
        } else {
            return Html.fromHtml(text).toString().trim { it <= ' ' }
        }
    }

    fun isBlank(cs: CharSequence?): Boolean {
        if (cs == null) {
            return true
        }
        // Null, empty, or only characters at or below space count as blank.
        return cs.toString().trim { it <= ' ' }.length == 0
    }

}
