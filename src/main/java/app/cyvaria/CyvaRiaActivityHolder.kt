/*
 * Wraps an Android Activity so it can be passed around as one value.
 */
package app.cyvaria

import android.app.Activity

class CyvaRiaActivityHolder(
        val activity: Activity
)
