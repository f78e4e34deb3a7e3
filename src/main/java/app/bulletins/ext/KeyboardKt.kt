/*
 * Hides the soft keyboard for a view's window; the fragment variant quietly does nothing when the
 * fragment has no view or is not attached to an activity.
 */
package app.bulletins.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm!!.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboardInFragment() {
    val view = getView()
    if (view == null) return

    val activity = getActivity()
    if (activity == null) return

    activity.hideKeyboard(view)
}
