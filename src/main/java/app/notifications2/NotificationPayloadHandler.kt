/*
 * Accepts notification payloads as a string map or a Bundle, both nullable, and can dismiss
 * pending ones.
 */
package app.notifications2

import android.os.Bundle
import java.util.HashMap

interface NotificationPayloadHandler
{
    fun handleData(data: HashMap<String, String>?)

    fun handleBundle(data: Bundle?)
    fun dismissPending()

}
