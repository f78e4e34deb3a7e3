/*
 * Loads news teasers through the repository and shows them in a card view, cut to the first three
 * while the shared flag is enabled. Loaded results go from the loading listener into newsItems.
 * updateNewsList then copies them, cut or whole, into visibleNewsItems and posts a view update
 * through the handler helper. setView registers the flag listener so that toggles re-run the cut,
 * and clearView removes it. Load errors are posted as a callable object that shows a message for
 * the error.
 */
package app.di.wiring

import ch.tcs.android.newsmodule.data.models.NewsTeaser
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import ch.tcs.android.tcsframework.misc.errors.TCSException
import app.analytics.screens.ModuleScreenTracker
import app.links.NewsUrlBuilder
import app.news.data.NewsRepository
import app.news.injection.NewsCardView
import app.state.ObservableFlag
import app.util5.ErrorMessages
import app.utils.BaseHandlerHelper
import kotlin.math.min
import listeners.StateListener
import news.teaser.teaserText

class NewsListPresenter(private val cardStateManager: ObservableFlag, private val newsDataProvider: NewsRepository, private val handlerUtils: BaseHandlerHelper, private val anaylicsTracker: ModuleScreenTracker, private val newUrlUtils: NewsUrlBuilder) : app.news.NewsListPresenter() {
    /**
     * Holds the full result of the last successful load; visibleNewsItems holds what the view is
     * given.
     */
    private val newsItems: MutableList<NewsTeaser> = ArrayList()
    private val visibleNewsItems: MutableList<NewsTeaser> = ArrayList()
    private val loadingListener: OnLoadingListener<List<NewsTeaser>> = object : OnLoadingListener<List<NewsTeaser>> {
        override fun onSuccess(result: List<NewsTeaser>) {
            newsItems.clear()
            newsItems.addAll(result)
            // Uses the flag's current state, so a reload keeps the three-item cut while the flag
            // is enabled.
            updateNewsList(cardStateManager.isEnabled)
        }

        override fun onError(e: TCSException) {
            handlerUtils.post(ErrorMessagePostAction(e))
        }
    }
    private val cardStateListener = object : StateListener {
        override fun onToggleChanged(toggled: Boolean) {
            updateNewsList(toggled)
        }

        override fun onValueChanged(string: String?) {}

        override fun onCheckedChanged(checked: Boolean) {}
    }

    override fun clearView() {
        super.clearView()
        cardStateManager.removeListener(cardStateListener)
        // The listener is removed before the reload, so later toggles no longer re-run
        // updateNewsList even though the load result still reaches it.
        newsDataProvider.refreshNews(loadingListener)
    }

    override fun showTeaser(newsFeed: NewsTeaser) {
        // Nothing is tracked or opened when no URL can be built for the teaser; the tracking call
        // is skipped only when the teaser text is null.
        newUrlUtils.getTeaserUrl(newsFeed)?.let { url ->
            newsFeed.teaserText?.let { anaylicsTracker.trackSelect(it) }
            getView()?.openUrl(url)
        }
    }

    override fun refresh() {
        // Shows the currently cached visible items at once, before the two repository calls below
        // deliver new data to loadingListener.
        getView()?.setupUI(visibleNewsItems)
        newsDataProvider.loadNews(loadingListener)
        removeLoadingListener()
    }

    override fun setView(view: NewsCardView?) {
        super.setView(view)
        cardStateManager.addListener(cardStateListener)
    }

    private fun updateNewsList(limitItems: Boolean) {
        // An empty result leaves visibleNewsItems unchanged, so the view keeps the previous items
        // but is still updated below.
        if (newsItems.isNotEmpty()) {
            val subList: List<NewsTeaser> =
                if (limitItems) newsItems.subList(0, min(newsItems.size, 3)) else newsItems.toList()
            visibleNewsItems.clear()
            visibleNewsItems.addAll(subList)
        }

        val updateView: () -> Unit = { getView()?.let {
            it.clear()
            // The first argument is true when there is nothing to show, and the second is the
            // flag's current state rather than the limitItems argument.
            it.updateState(visibleNewsItems.isEmpty(), cardStateManager.isEnabled)
        }}

        handlerUtils.post(updateView)
    }

    private fun removeLoadingListener() {
        newsDataProvider.loadNextPage(loadingListener)
    }

    private inner class ErrorMessagePostAction(private val e: TCSException?) : () -> Unit {
        override fun invoke() {
            getView()?.let {
                // A null error yields an empty message instead of a lookup.
                val string = e?.let { error -> ErrorMessages.getErrorMessage(error) } ?: ""

                it.showError(string)
            }

        }
    }

    companion object
}
