/*
 * Declares loading and refreshing news, each reporting a possibly null NewsRSS through a listener.
 */
package news2

import ch.tcs.android.newsmodule.data.models.NewsRSS
import ch.tcs.android.tcsframework.data.base.OnLoadingListener

interface NewsSource {
    fun loadNews(listener: OnLoadingListener<in NewsRSS?>)
    fun refreshNews(listener: OnLoadingListener<in NewsRSS?>)
}
