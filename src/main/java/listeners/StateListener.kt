/*
 * Contract for reporting a changed text value, toggle state or checked state.
 */
package listeners

interface StateListener {

    fun onValueChanged(string: String?)

    fun onToggleChanged(toggled: Boolean)

    fun onCheckedChanged(checked: Boolean)
}
