package bratatix.listeners

import ch.tcs.android.bratatix.ui.views.BratatixCardView

/**
 * Injects the fields of a route rank card; the view may be null.
 */
interface BratatixCardListener {
    fun inject(cardView: BratatixCardView?)
}
