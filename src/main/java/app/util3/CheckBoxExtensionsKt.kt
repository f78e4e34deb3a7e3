/*
 * Sets the checked state with no listener attached, so the listener does not fire, then reattaches
 * that listener.
 */
package app.util3

import android.widget.CheckBox
import android.widget.CompoundButton

fun CheckBox.setCheckedSilently(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
