package app.news3

import ch.tcs.android.newsmodule.presentation.card.view.NewsCardViewImpl

/**
 * Class for injections into the News card.
 */
interface NewsCardInjector
{
    /**
     * Injects the news card
     * @param cardViewImpl News card view implementation
     */
    fun inject(cardViewImpl: NewsCardViewImpl)
}
