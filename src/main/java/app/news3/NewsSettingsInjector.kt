package app.news3

import ch.tcs.android.newsmodule.presentation.settings.activities.NewsSettingsActivity

/**
 * Class for injections into the News settings activity screen.
 */
interface NewsSettingsInjector
{
    /**
     * Injects the news settings activity screen
     * @param settingsActivity News settings activity
     */
    fun inject(settingsActivity: NewsSettingsActivity)
}
