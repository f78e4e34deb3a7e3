/*
 * Value holder pairing a title with an anchor view and gravity.
 */
package ch.tcs.android.modulebase.data.model

import android.view.View

data class DemoItem(val title: String, val anchor: View, val gravity: Int)
