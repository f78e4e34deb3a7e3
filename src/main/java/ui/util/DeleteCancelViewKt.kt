/*
 * Prepares a delete/undo row view. It stretches the view to its parent's height, sets both trash
 * icons, wires the delete container and undo button to the given actions, and then hides the view.
 */
package ui.util

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.valneZa.tcs.R

fun View?.bindDeleteCancelView(deleteAction: () -> Unit, cancelAction: () -> Unit) {
    if (this == null) {
        return
    }

    layoutParams.apply {
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning layoutParams makes the view apply the changed height.
        layoutParams = this
    }
    // Child views that are missing are skipped through the safe calls.
    findViewById<ImageView>(R.id.cdlTrashIconImageView)?.setImageResource(R.drawable.ic_delete)
    findViewById<ImageView>(R.id.cdlRightTrashIconImageView)?.setImageResource(R.drawable.ic_delete)

    findViewById<View>(R.id.cdlDeleteButtonContainer)?.setOnClickListener {
        deleteAction.invoke()
    }
    findViewById<View>(R.id.cdlUndoButton)?.setOnClickListener {
        cancelAction.invoke()
    }

    // Left GONE, so showing it is up to the caller.
    visibility = View.GONE
}
