/*
 * Supplies a module's GPS and analytics components from the components provider, plus the context
 * and module id it was constructed with. Both stored values are fixed at construction and returned
 * unchanged by the getters. provideTracker hands back the given ParkingAnalyticsTrackerImpl under
 * its ParkingAnalyticsTracker interface without wrapping it.
 */
package app.di

import android.content.Context
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.ParkingAnalyticsTrackerImpl
import ch.tcs.android.tcsframework.components.TCSGPSComponent
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

class ModuleDependencies
{
    fun provideGpsComponent(tcsComponentsProvider: TCSComponentsProvider): TCSGPSComponent
    {
        return tcsComponentsProvider.provideGPSLocationComponent()
    }

    fun provideAnalyticsTracker(tcsComponentsProvider: TCSComponentsProvider): TCSAnalyticsTracker
    {
        // Two lookups: the provider yields the analytics component, which in turn yields the
        // tracker.
        return tcsComponentsProvider.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()
    }

    fun provideTracker(tracker: ParkingAnalyticsTrackerImpl): ParkingAnalyticsTracker
    {
        return tracker
    }

    fun getContext(): Context
    {
        return context
    }

    fun getModuleId(): String
    {
        return moduleId
    }

    constructor(context: Context, moduleId: String)
    {
        this.moduleId = moduleId
        this.context = context
    }
    private val moduleId: String
    private val context: Context

}
