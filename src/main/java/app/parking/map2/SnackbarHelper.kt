/*
 * Shows at most one snackbar at a time on the anchor view set through setAnchorView. showSnackbar
 * does nothing before an anchor is set, while the previous snackbar is still shown, or when the
 * text is empty.
 */
package app.parking.map2

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat.getColor
import app.strings2.StringResources
import com.google.android.material.snackbar.Snackbar

class SnackbarHelper(private val activity: Activity, private val stringsProvider: StringResources) {
	private var anchorView: View? = null
	private var snackbar: Snackbar? = null

	fun setAnchorView(view: View?) {
		anchorView = view
	}

	/**
	 * The message is resolved through getString2 and shown with the default short duration and no
	 * action.
	 */
	fun showMessage(id: Int, colorId: Int?) {
		showSnackbar(stringsProvider.getString2(id), null, colorId, null)
	}

	fun showSnackbar(text: String, durationMillis: Int? = null, colorId: Int? = null, action: SnackbarAction? = null) {
		val anchor = anchorView
		if (anchor != null) {

			if (isShowing()) {
				return
			}

			if (text.isNotEmpty()) {
				snackbar = Snackbar.make(anchor, text, durationMillis ?: Snackbar.LENGTH_SHORT)

				// colorId is a color resource, resolved against the anchor's context before it
				// tints the background.
				colorId?.run {
					val color = getColor(anchor.context, colorId)
					snackbar?.setBackgroundTint(color)
				}
				action?.let {
					snackbar?.setAction(it.actionButtonTitle, it.listener)
				}
				snackbar?.show()
			}
		}
	}

	fun isShowing() = snackbar?.isShown ?: false

	class SnackbarAction(val actionButtonTitle: String, val listener: View.OnClickListener?)
}
