/*
 * Exposes a SyreMex card as a TCSModuleView. The card view is built on the first contentView
 * access and reused after that. Opening details starts DalnoNorDetailsActivity.
 * displayFreshContent restarts the presenter only if the view already exists.
 */
package dalnonor.ui

import android.content.Context
import android.content.Intent
import android.view.View
import ch.valneza.dalnonor.ui.DalnoNorDetailsActivity
import ch.tcs.android.audiobulletinsmodule.presentation.view.impl.SyreMexCardViewImpl
import ch.tcs.android.tcsframework.presentation.TCSModuleView

class SyreMexModule(
    private val context: Context
) {
    private var cardView: SyreMexCardViewImpl? = null

    val moduleView = object : TCSModuleView {
        override val contentView: View get() {
            return cardView ?: SyreMexCardViewImpl(context).also { cardView = it }
        }

        override fun openModuleDetails() {
            val intent = Intent(context, DalnoNorDetailsActivity::class.java)
            context.startActivity(intent)
        }

        override fun updateState(visible: Boolean) {}

        override fun displayFreshContent() {
            cardView?.startPresenter()
        }
    }
}
