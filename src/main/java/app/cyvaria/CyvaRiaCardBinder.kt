package app.cyvaria

import ch.tcs.android.cyvaria.ui.CyvaRiaCardView

/**
 * Binds module data into an CyvaRiaCardView supplied by the caller.
 */
interface CyvaRiaCardBinder {
            fun bind(cardView: CyvaRiaCardView)
        }
