/*
 * Supplies the TimeProvider uptime value by returning the app version code read from the context.
 */
package app.notifications

import android.content.Context
import app.bulletins.ext.getAppVersionCode
import app.deviceinfo.TimeProvider

class UptimeProvider(private val context: Context) : TimeProvider {

    override fun getUptime(): Long {
        return context.getAppVersionCode()
    }
}
