package bratatix.listeners

import ch.tcs.android.bratatix.ui.views.BratatixCardView

/**
 * Receives clicks on a route rank card; the view may be null.
 */
interface BratatixCardListener {
    fun onCardClick(cardView: BratatixCardView?)
}
