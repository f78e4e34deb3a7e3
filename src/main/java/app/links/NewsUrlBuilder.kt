/*
 * Builds the URLs the news screens load. It combines a remote-config base URL, or the built-in
 * default when the config gives null or empty, with teaser paths and the current language, and
 * tags page URLs with in-app web view query flags.
 */
package app.links

import android.content.Context
import android.net.Uri
import app.resources7.StringResources2
import ch.tcs.android.newsmodule.data.models.NewsTeaser
import app.remoteconfig3.ConfigValuesProvider
import news.teaser.linkHref

class NewsUrlBuilder(
    private val context: Context,
    private val configValuesProvider: ConfigValuesProvider
) {
    companion object {
        const val DEFAULT_URL = "https://www.newsportal.example"
        const val FALLBACK_NEWS_SEARCH_URL = "/.rest/search/v1/app?sortBy=date&page=1&size=3&type=default"
    }

    /**
     * Always appends appwebview=true and noheader=true, even if they are already present; for
     * example, base/de becomes base/de?appwebview=true&noheader=true.
     */
    fun appendAppParams(url: String): String {
        var uri = Uri.parse(url)
        uri = uri.buildUpon().appendQueryParameter("appwebview", "true").appendQueryParameter("noheader", "true").build()
        return uri.toString()
    }

    fun getBaseUrl(): String {
        val configUrl = configValuesProvider.getInfoFeedBaseUrl()
        if (configUrl.isNullOrEmpty()) return DEFAULT_URL
        return configUrl
    }

    /**
     * Returns null when either the teaser or its link is null. The link is joined to the base URL
     * by plain string concatenation.
     */
    fun getTeaserUrl(teaser: NewsTeaser?): String? {
        if (teaser == null) return null
        return teaser.linkHref?.let {
            var uri = it
            appendAppParams(getBaseUrl() + uri)
        }
    }

    /**
     * Returns a path rather than a full URL, falling back to the built-in search path.
     */
    fun getSearchUrl(): String {
        val configUrl = configValuesProvider.getInfoFeedUrlPath()
        if (configUrl.isNullOrEmpty()) return FALLBACK_NEWS_SEARCH_URL
        return configUrl
    }

    fun getLanguageUrl(): String {
        return appendAppParams(getBaseUrl() + "/" + context.getString(StringResources2.currentLanguage))
    }
}
