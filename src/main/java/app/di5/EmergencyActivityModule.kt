/*
 * Supplies the emergency screen's presenter, its location source and a location resolver tied to
 * the activity, plus BaseActivityModule's shared bindings.
 */
package app.di5

import android.app.Activity
import app.deviceinfo.EmergencyLocationResolver
import app.emergency.EmergencyPresenter
import location.EmergencyLocationSource
import dagger.Module
import dagger.Provides
import di.presenter.EmergencyLocationProvider
import presenter.PresenterBase

/**
 * Module which provides the emergency presenter, model provider and helper.
 */
@Module
class EmergencyActivityModule(private val activity: Activity) : BaseActivityModule(activity) {

    @Provides
    fun providePresenter(presenter: EmergencyPresenter): PresenterBase = presenter

    /**
     * EmergencyLocationSource consumers get the graph's EmergencyLocationProvider.
     */
    @Provides
    fun provideEmergencyModelProvider(emergencyModelProvider: EmergencyLocationProvider): EmergencyLocationSource = emergencyModelProvider

    /**
     * Made from the held activity, and unscoped, so each injection gets its own resolver.
     */
    @Provides
    fun provideEmergencyHelper() = EmergencyLocationResolver(activity)
}
