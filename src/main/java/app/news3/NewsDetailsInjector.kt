package app.news3

import ch.tcs.android.newsmodule.presentation.details.NewsDetailsActivity

/**
 * Class for injections into the News details activity screen.
 */
interface NewsDetailsInjector
{
    /**
     * Injects the news details activity screen
     * @param detailsActivity News details activity
     */
    fun inject(detailsActivity: NewsDetailsActivity)
}
