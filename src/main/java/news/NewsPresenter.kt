/*
 * Serves news teasers to any number of loading listeners by starting loads on the injected
 * NewsSource and forwarding each RSS result, reduced to its teaser list, to every registered
 * listener. loadNextPage starts background refreshing: it hooks into application pause and resume
 * and registers a connectivity callback. While registered, it subscribes to remote config
 * immediately and then every ten minutes through the handler, and each config update reloads the
 * news through the source. cancelLoading undoes this setup and drops all listeners, so results
 * that arrive later are delivered to no one.
 */
package news

import android.os.Handler
import ch.tcs.android.modulebase.misc.broadcastreceivers.NetworkChangeReceiver
import ch.tcs.android.newsmodule.data.models.NewsRSS
import ch.tcs.android.newsmodule.data.models.NewsTeaser
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import ch.tcs.android.tcsframework.managers.applicationstate.ApplicationStateListener
import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.remoteconfig3.ConfigValuesProvider
import news2.NewsSource
import app.news.data.NewsRepository
import app.remoteconfig2.RemoteConfigWrapper
import app.utils.BaseHandlerHelper

class NewsPresenter(
    private val newsRepository: NewsSource,
    private val tcsComponentsProvider: TCSComponentsProvider,
    private val networkChangeReceiver: NetworkChangeReceiver,
    private val remoteConfigValuesProvider: ConfigValuesProvider,
    handlerUtils: BaseHandlerHelper
) : NewsRepository {

    /**
     * Runs the ten-minute refresh chain; it is cleared on unregister to stop that chain.
     */
    private val handler: Handler = handlerUtils.handler
    /**
     * addListener keeps entries unique, so a listener passed to both loadNews and loadNextPage
     * receives each result once.
     */
    private var listeners: MutableList<OnLoadingListener<in List<NewsTeaser>>> = ArrayList()
    private val newsTeasers = ArrayList<NewsTeaser>()

    /**
     * Each remote config update reloads news through the source, and the result reaches whichever
     * listeners are registered at that moment.
     */
    private val refreshListener = object : RemoteConfigWrapper.UpdateListener {
        override fun onUpdate() {
            newsRepository.refreshNews(createRssListener())
        }
    }

    /**
     * Keeps registerNetworkCallback from adding the connectivity callback twice and from starting
     * a second refresh chain when resume follows loadNextPage.
     */
    private var registered = false
    private val appStateListener = object : ApplicationStateListener {
        override fun onApplicationPause() {
            unregisterNetworkCallback()
        }

        override fun onApplicationResume() {
            registerNetworkCallback()
        }
    }

    /**
     * When connectivity returns, remote config is subscribed to again, which can lead to a news
     * reload through refreshListener.
     */
    private var networkCallback: (Boolean) -> Unit = { isNetworkAvailable: Boolean ->
        if (isNetworkAvailable) {
            refreshRemoteConfig()
        }
    }

    /**
     * The listener is added before the load starts, so a fast result still reaches it.
     */
    override fun loadNews(onLoadingListener: OnLoadingListener<in List<NewsTeaser>>) {
        addListener(onLoadingListener)
        newsRepository.loadNews(createRssListener())
    }

    override fun refreshNews(onLoadingListener: OnLoadingListener<in List<NewsTeaser>>) {
        listeners.remove(onLoadingListener)
    }

    override fun cancelLoading() {
        unregisterNetworkCallback()
        tcsComponentsProvider.provideApplicationStateComponent()
                .removeApplicationStateListener(appStateListener)
        listeners.clear()
    }

    /**
     * The application state listener re-registers the network callback on resume and removes it on
     * pause, so refreshing only runs while the app is in the foreground.
     */
    override fun loadNextPage(onLoadingListener: OnLoadingListener<in List<NewsTeaser>>) {
        addListener(onLoadingListener)
        tcsComponentsProvider.provideApplicationStateComponent()
                .addApplicationStateListener(appStateListener)
        registerNetworkCallback()
    }

    /**
     * Always returns a new list, which is empty when the RSS or its teaser list is null.
     */
    private fun extractTeasers(result: NewsRSS?): List<NewsTeaser> {
        val teasers: MutableList<NewsTeaser> = mutableListOf()
        if (result != null) {
            val resultTeasers = result.teasers
            if (resultTeasers != null) {
                teasers.addAll(resultTeasers)
            }
        }
        return teasers
    }

    fun addListener(onLoadingListener: OnLoadingListener<in List<NewsTeaser>>) {
        if (!listeners.contains(onLoadingListener)) {
            listeners.add(onLoadingListener)
        }
    }

    private fun registerNetworkCallback() {
        if (registered) {
            return
        }

        // Registration triggers an immediate config refresh and then schedules the first periodic
        // tick.
        networkChangeReceiver.addConnectionListener(networkCallback)
        registered = true
        refreshRemoteConfig()
        scheduleRefresh()
    }

    private fun unregisterNetworkCallback() {
        networkChangeReceiver.removeConnectionListener(networkCallback)
        // Resetting the flag lets the next resume register again.
        registered = false
        // A null token removes every pending callback and message on this handler, which cancels
        // the scheduled refresh.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Each call creates a new listener, and it reads the shared listeners list only when the
     * result arrives.
     */
    private fun createRssListener() = object : OnLoadingListener<NewsRSS?> {
        override fun onSuccess(rss: NewsRSS?) {
            val teasers = extractTeasers(rss)
            newsTeasers.clear()
            newsTeasers.addAll(teasers)
            listeners.forEach { it.onSuccess(teasers) }
        }

        override fun onError(error: TCSException) {
            listeners.forEach { it.onError(error) }
        }
    }

    private fun scheduleRefresh() {
        handler.postDelayed({
            refreshAndReschedule()
        }, 10 * 60 * 1000) // 10 minutes
    }

    private fun refreshAndReschedule() {
        refreshRemoteConfig()
        // Rescheduling after each run repeats the refresh until the handler is cleared.
        scheduleRefresh()
    }

    private fun refreshRemoteConfig() {
        remoteConfigValuesProvider.subscribe(refreshListener)
    }
}
