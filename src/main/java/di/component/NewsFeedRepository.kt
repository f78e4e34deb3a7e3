/*
 * Provides a news feed from a local cache or from the network. loadNews reads the cached feed on
 * the executor and reports it through onSuccess. refreshNews runs an HTTP call through the
 * callback handler and parses the body. A parsed feed is reported and then cached, while a network
 * failure or a parse that yields null falls back to loadNews. Both paths share the cache key
 * CACHED_FEEDS.
 */
package di.component

import app.concurrent.RunnableExecutor
import app.network2.CallbackHandler
import app.news4.NewsRssDataSource
import ch.tcs.android.newsmodule.data.models.NewsRSS
import ch.tcs.android.tcsframework.components.TCSCacheComponent
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.google.gson.reflect.TypeToken
import news2.NewsSource
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Repository that offers news functionality.
 *
 */
class NewsFeedRepository(
    private val apiService: CallbackHandler,
    private val newsMapper: NewsRssDataSource,
    componentsProvider: TCSComponentsProvider,
    private val asyncManager: RunnableExecutor
) : NewsSource {

    private val cache: TCSCacheComponent<NewsRSS> = componentsProvider.provideCacheComponent()

    /**
     * The TypeToken keeps the NewsRSS type so the cache can rebuild the stored object when
     * reading.
     */
    private val tokenType = object : TypeToken<NewsRSS>() {}.type

    override fun loadNews(onLoadingListener: OnLoadingListener<in NewsRSS?>) {
        val runnable = Runnable {
            // The cache read happens on the executor's thread, not the caller's, and its result is
            // passed to onSuccess.
            val cachedRss = cache.readData(CACHED_FEEDS, tokenType)
            onLoadingListener.onSuccess(cachedRss)
        }
        asyncManager.execute(runnable)
    }

    override fun refreshNews(onLoadingListener: OnLoadingListener<in NewsRSS?>) {
        fetchFeedFromNetwork(onLoadingListener)
    }

    private fun fetchFeedFromNetwork(onLoadingListener: OnLoadingListener<in NewsRSS?>) {
        apiService.handleCallback(object: Callback {
            // On a network failure the listener still gets onSuccess, carrying whatever the cache
            // holds.
            override fun onFailure(call: Call, e: IOException) {
                loadNews(onLoadingListener)
            }

            override fun onResponse(call: Call, response: Response) {
                // With no response body the method returns here and the listener gets no callback
                // at all.
                val body = response.body?.string() ?: return

                newsMapper.fromJson(body)?.let {
                    // The listener is told first and the feed is saved afterwards, so the next
                    // loadNews returns this feed.
                    onLoadingListener.onSuccess(it)
                    cache.saveData(it, CACHED_FEEDS)
                } ?: loadNews(onLoadingListener)
            }
        })
    }

    companion object {
        private const val CACHED_FEEDS = "CACHED_FEEDS"
    }
}
