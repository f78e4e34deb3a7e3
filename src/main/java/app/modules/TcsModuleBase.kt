/*
 * Base for dashboard modules that releases a subclass's resources when the dashboard is destroyed.
 * displayOnDashboard registers a dashboard-state listener with the components provider. On
 * destroy, that listener calls release and then unregisters itself; the other lifecycle callbacks
 * use the interface defaults. tcsComponentsProvider is lateinit, so it must be assigned before
 * displayOnDashboard or the destroy callback runs.
 */
package app.modules

import android.content.Context
import android.os.Bundle
import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

abstract class TcsModuleBase : TCSModule
{
    lateinit var context: Context
    lateinit var tcsComponentsProvider: TCSComponentsProvider
    lateinit var moduleName: String

    override fun displayOnDashboard(activityContext: Context)
    {
        // Without this registration, nothing in this class ever triggers release.
        tcsComponentsProvider.provideTCSDashboardStateComponent().addDashboardStateListener(dashboardStateListener)
    }

    private val dashboardStateListener: TCSDashboardStateListener = object : TCSDashboardStateListener
    {
        override fun onDashboardStart() = super.onDashboardStart()
        override fun onDashboardResume() = super.onDashboardResume()
        override fun onDashboardPause() = super.onDashboardPause()
        override fun onDashboardStop() = super.onDashboardStop()
        override fun onDashboardDestroy()
        {
            release()
            // Inside the object expression, this is the listener, not the module, so the same
            // instance that was added is the one removed.
            tcsComponentsProvider.provideTCSDashboardStateComponent().removeDashboardStateListener(this)
        }

        override fun onDashboardSavedInstanceState(state: Bundle?) =
            super.onDashboardSavedInstanceState(state)

        override fun onDashboardLowMemory() = super.onDashboardLowMemory()
    }

    // Subclasses free their resources here; the listener calls it once for each dashboard destroy
    // event it receives.
    abstract fun release()
}
