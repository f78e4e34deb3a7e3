/*
 * Backs a news card on a dashboard through moduleView. It inflates and caches the card view,
 * reloads news and asks for a push subscription, opens details through the navigator, and copies
 * the enabled state into cardStateManager. release tears this down. Afterwards, opening details
 * does nothing, and the next contentView call inflates a fresh view if context is still set.
 */
package app.newscard

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.news.data.NewsRepository
import app.newsnav.NewsNavigator
import app.resources8.Layouts
import app.state.ObservableFlag
import ch.tcs.android.newsmodule.presentation.card.view.NewsCardViewImpl
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import news.notifications.PushManager

class NewsCardPresenter(var context: Context?, val cardStateManager: ObservableFlag?,
                        private val newsDataProvider: NewsRepository?,
                        newsNavigator: NewsNavigator?, val pushManager: PushManager?) {

    var navigator: NewsNavigator? = newsNavigator
        private set
    private var cardView: NewsCardViewImpl? = null

    val moduleView = object : TCSModuleView {
        override val contentView: View get() {
            // The view is inflated once and cached. The dashboard asks for it only while the
            // module has a context. If the layout root is not a NewsCardViewImpl, nothing is
            // cached and the next call inflates again.
            if (cardView == null) {
                val currentContext = requireNotNull(context)
                val inflater = if (currentContext is Activity) {
                    currentContext.layoutInflater
                } else {
                    LayoutInflater.from(currentContext)
                }

                // With a null parent, the layout_ attributes on the layout root are not applied to
                // the inflated view.
                val moduleView = inflater.inflate(Layouts.news_module_layout, null)
                if (moduleView is NewsCardViewImpl) {
                    cardView = moduleView
                }
            }

            return requireNotNull(cardView)
        }

        override fun displayFreshContent() {
            // The subscription request runs even before the view exists; only the reload is
            // skipped while cardView is null.
            pushManager?.requestPushSubscription()
            cardView?.reloadNews()
        }

        override fun openModuleDetails() {
            navigator?.openDefaultNewsDetails()
        }

        override fun updateState(entryEnabled: Boolean) {
            cardStateManager?.isEnabled = entryEnabled
        }
    }

    fun release() {
        cardView?.retry()
        cardView = null
        newsDataProvider?.cancelLoading()
        // Clearing navigator makes openModuleDetails do nothing from here on, because only release
        // can change it and it is read through a safe call.
        navigator = null
    }
}
