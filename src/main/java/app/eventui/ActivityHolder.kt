/*
 * Wraps an Activity in a private field and exposes nothing else.
 */
package app.eventui

import android.app.Activity

class ActivityHolder(private val activity: Activity)
