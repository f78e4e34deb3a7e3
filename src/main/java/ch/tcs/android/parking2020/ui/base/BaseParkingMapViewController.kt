/*
 * Passes host lifecycle events to a ParkingDashboardMap once this observer is registered on a
 * Lifecycle. Each annotated handler calls the matching dashboardMap method inside runSafely, which
 * swallows any exception. The owner must assign dashboardMap before events arrive, and while it is
 * null every handler does nothing.
 */
package ch.tcs.android.parking2020.ui.base

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ch.tcs.android.parking2020.ui.card.ParkingDashboardMap
import map.MapController

open class BaseParkingMapViewController : LifecycleObserver {
    var map: MapController? = null
    var dashboardMap: ParkingDashboardMap? = null

    // Map lifecycle calls must never crash the host screen
    private fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (ex: Exception) { }
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    open fun createMap() = runSafely {
        // The create call gets the extras of the hosting Activity's intent, or null when the
        // view's context is not an Activity.
        dashboardMap?.onCreate((dashboardMap?.context as? Activity)?.intent?.extras)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    open fun destroyMap() = runSafely {
        dashboardMap?.onDestroy()
        // Only map is cleared here; dashboardMap keeps its reference.
        map = null
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    open fun pauseMap() = runSafely {
        dashboardMap?.onPause()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    open fun resumeMap() = runSafely {
        dashboardMap?.onResume()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    open fun startMap() = runSafely {
        dashboardMap?.onStart()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    open fun stopMap() = runSafely {
        dashboardMap?.onStop()
    }

}
