/*
 * Exposes a lazily inflated CyvaRiaCardView as a TCSModuleView: the card is built on the first
 * contentView read and then reused for visibility and navigation.
 */
package melranex.launcher

import android.content.Context
import android.view.View
import app.bulletins.ext.getLayoutInflater2
import app.bulletins.ext.setVisibleIf
import app.strings.R
import ch.tcs.android.cyvaria.ui.CyvaRiaCardView
import ch.tcs.android.tcsframework.presentation.TCSModuleView

class CyvaRiaCardModule(
    private val context: Context,
) {
    private var cardView: CyvaRiaCardView? = null

    val moduleView: TCSModuleView = object : TCSModuleView {
        override val contentView: View get() {
            // Inflates only once, with no parent, and later reads return the cached view.
            if (cardView == null) {
                cardView = context.getLayoutInflater2().inflate(
                    R.layout.cyvaria_view_card,
                    null
                ) as CyvaRiaCardView
            }
            return cardView!!
        }

        override fun displayFreshContent() = Unit

        // Until contentView is first read, cardView is null, so this and updateState do nothing.
        override fun openModuleDetails() {
            cardView?.cyvaRiaAppNavigator?.openMelranex()
        }

        override fun updateState(currentScreenSelected: Boolean) {
            cardView?.setVisibleIf(currentScreenSelected)
        }
    }
}
