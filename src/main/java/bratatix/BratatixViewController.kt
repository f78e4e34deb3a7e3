/*
 * contentView inflates bratatix_module_view once and keeps it in cardView. destroy clears the
 * planner and forgets the card, so the next access inflates a new one. The update, details and
 * fresh-content callbacks do nothing.
 */
package bratatix

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.resources.R
import ch.tcs.android.bratatix.ui.views.BratatixCardView
import ch.tcs.android.tcsframework.presentation.TCSModuleView

class BratatixViewController(var context: Context) {
    val moduleView: TCSModuleView = object : TCSModuleView {
        override val contentView: View get() {
            // The card is inflated once and cached, so repeated calls return the same view until
            // destroy clears it.
            if (cardView == null) {
                // context is read at each inflation, so assigning a new context affects only a
                // card built after destroy.
                val layoutInflater = if (context is Activity) {
                    (context as Activity).layoutInflater
                } else LayoutInflater.from(context)
                // Inflated with a null parent; if the root is not a BratatixCardView, nothing is
                // cached and null is returned.
                val contentView = layoutInflater.inflate(R.layout.bratatix_module_view, null)
                if (contentView is BratatixCardView) {
                    cardView = contentView
                }
            }
            // This assertion throws NullPointerException when the inflated root was not a
            // BratatixCardView, because nothing was cached.
            return cardView!!
        }

        override fun updateState(state: Boolean) {}
        override fun openModuleDetails() {}
        override fun displayFreshContent() {}
    }

    private var cardView: BratatixCardView? = null
    /**
     * Clears the planner before dropping the reference; a later getContentView inflates a fresh
     * card.
     */
    fun destroy() {
        if (cardView != null) {
            cardView!!.clearPlanner()
            cardView = null
        }
    }
}
