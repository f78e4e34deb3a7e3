/*
 * Exposes the app's version code and version name, both read through Context extension functions.
 */
package app.parking.map2

import android.content.Context
import app.bulletins.ext.getAppVersionCode
import app.bulletins.ext.getAppVersionName

class AppInfoProvider(private val context: Context) {

    fun getTimestamp() = context.getAppVersionCode()

    fun getVersionName() = context.getAppVersionName()

}
