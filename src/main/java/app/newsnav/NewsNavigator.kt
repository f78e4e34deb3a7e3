/*
 * Opens the news details screen for a URL passed as an intent extra, using either a URL from the
 * caller or the one the injected URL builder supplies.
 */
package app.newsnav

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.links.NewsUrlBuilder
import ch.tcs.android.modulebase.presentation.base.ActivityHolder
import ch.tcs.android.newsmodule.presentation.details.NewsDetailsActivity

/**
 * The context is cast to Activity, so constructing this with a non-Activity Context throws
 * ClassCastException.
 */
class NewsNavigator(activityContext: Context, private val newUrlUtils: NewsUrlBuilder): ActivityHolder(activityContext as Activity) {

    fun openNewsDetails(url: String) {
        getActivity().startActivity(Intent(getActivity(), NewsDetailsActivity::class.java).apply {
            putExtra("WEB_VIEW_LINK_KEY", url)
        })
    }

    fun openDefaultNewsDetails() {
        openNewsDetails(newUrlUtils.getLanguageUrl())
    }
}
