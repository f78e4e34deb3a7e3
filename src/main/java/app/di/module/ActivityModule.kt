/*
 * Dagger module built around one Activity. It hands that activity out directly and exposes the
 * injected NewsDetailsPresenter wherever a ParkingDetailsPresenter is asked for. On each request
 * it builds a new NewsSettingsNavigator or ExternalLinkHandler around the same activity, and the
 * link handler also gets the injected ModuleScreenTracker.
 */
package app.di.module

import android.app.Activity
import app.analytics.screens.ModuleScreenTracker
import app.links.ExternalLinkHandler
import app.news.navigation.NewsSettingsNavigator
import app.presentation.details.ParkingDetailsPresenter
import app.sources.NewsDetailsPresenter
import dagger.Module
import dagger.Provides

/**
 * [Module] providing general Activity dependencies
 */

@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    fun getActivity(): Activity = activity

    @Provides
    fun providePresenter(presenter: NewsDetailsPresenter): ParkingDetailsPresenter = presenter

    @Provides
    fun provideSettingsNavigator(): NewsSettingsNavigator = NewsSettingsNavigator(activity)

    @Provides
    fun provideExternalLinkHandler(analyticsTracker: ModuleScreenTracker): ExternalLinkHandler = ExternalLinkHandler(activity, analyticsTracker)

}
