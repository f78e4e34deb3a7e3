package ch.tcs.android.tcsframework.managers.dashboardstate

import android.os.Bundle

/**
 * Every method has an empty default body, so listeners override only the dashboard lifecycle
 * events they need.
 */
interface TCSDashboardStateListener {

    /*
       The dashboard activity onStart() has been called.
     */
    fun onDashboardStart() { }

    /*
        The dashboard activity onResume() has been called.
    */
    fun onDashboardResume() { }

    /*
        The dashboard activity onPause() has been called.
     */
    fun onDashboardPause() { }

    /*
        The dashboard activity onStop() has been called.
     */
    fun onDashboardStop() { }

    /*
        The dashboard activity onDestroy() has been called.
     */
    fun onDashboardDestroy() { }

    /*
        The dashboard activity onLowMemory() has been called.
     */
    fun onDashboardLowMemory() { }

    /*
        The dashboard activity onSaveInstanceState() has been called.
     */
    fun onDashboardSavedInstanceState(outState: Bundle?) { }
}
