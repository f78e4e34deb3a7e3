/*
 * Holds a module identifier together with the Android context it was built with.
 */
package app.cyvaria

import android.content.Context

class CyvaRiaModuleConfig constructor(private val context: Context, val moduleId: String)
