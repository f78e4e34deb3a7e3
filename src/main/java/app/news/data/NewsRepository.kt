package app.news.data

import ch.tcs.android.newsmodule.data.models.NewsTeaser
import ch.tcs.android.tcsframework.data.base.OnLoadingListener

interface NewsRepository {

    /**
     * Load the news feed and retrieve the current Result.
     *
     * @param listener Called with the loaded Result or with the Error that occurred.
     */
    fun loadNews(listener: OnLoadingListener<in List<NewsTeaser>>)

    /**
     * Cancel all in progress operations for this repository
     */
    fun cancelLoading()

    /**
     * Reload the news feed and retrieve the current Result when the operation has finished.
     *
     * @param listener Called with the loaded Result or with the Error that occurred.
     */
    fun refreshNews(listener: OnLoadingListener<in List<NewsTeaser>>)

    /**
     * Loads the page after the ones already fetched and reports that result through the listener.
     */
    fun loadNextPage(listener: OnLoadingListener<in List<NewsTeaser>>)
}
