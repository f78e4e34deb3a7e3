package app.news3

import ch.tcs.android.newsmodule.NewsModule
import app.di.module.ActivityModule
import app.di.module.PresenterModule
import app.di.module.ScreenModule

/**
 * Class for injections into the News module.
 */
interface NewsComponent
{
    /**
     * Create an injector for the News card
     * @param trafficViewModule Presenter module
     * @see NewsCardViewImpl
     */
    fun createCardComponent(trafficViewModule: PresenterModule) : NewsCardInjector

    /**
     * Create an injector for the News details screen
     * @param module Activity module
     * @see NewsDetailsActivity
     */
    fun createDetailsComponent(
        module: ActivityModule
    ) : NewsDetailsInjector

    /**
     * Create an injector for the News settings screen
     * @param module Screen module
     * @see NewsSettingsActivity
     */
    fun createSettingsComponent(
        module : ScreenModule
    ) : NewsSettingsInjector

    /**
     * Injects the News module
     * @param newsModule News module
     */
    fun inject(newsModule : NewsModule)
}
