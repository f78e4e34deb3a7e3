/*
 * Decodes Base64 text into a UTF-8 string, passing null through unchanged.
 */
package app.utils

import android.util.Base64

object Base64Decoder {

    fun decode(password: String?): String? = password?.let {
        val data = Base64.decode(password, Base64.DEFAULT)
        String(data, Charsets.UTF_8)
    }

}
