/*
 * Holds an Android context together with a module identifier string.
 */
package analytics.di

import android.content.Context

class ModuleConfig(val context: Context, val moduleId: String)
