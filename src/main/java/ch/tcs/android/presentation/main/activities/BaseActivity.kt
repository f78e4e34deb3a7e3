/*
 * Forwards this activity's lifecycle callbacks to the SDK's dashboard state listener, but only
 * when the instance is MainActivity. Each override runs the superclass first and then notifies the
 * listener, so other subclasses, whose listener stays null, get a no-op.
 */
package ch.tcs.android.presentation.main.activities

import android.os.Bundle
import ch.tcs.android.presentation.base.BaseThemeActivity
import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener
import androidx.viewbinding.ViewBinding
import dialogs2.DialogHelper

abstract class BaseActivity<VB : ViewBinding> : BaseThemeActivity<VB>() {

    private var dashboardStateListener: TCSDashboardStateListener? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var dialogHelper: DialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the main screen forwards its lifecycle to the dashboard state listener
        if (this is MainActivity) {
            // The listener is read once here, so a listener set on the manager later is not picked
            // up.
            dashboardStateListener =
                TCSSDK.getInstance().getTCSDashboardStateManager().listener
        }
    }

    override fun onStop() {
        super.onStop()
        dashboardStateListener?.onDashboardStop()
    }

    override fun onStart() {
        super.onStart()
        dashboardStateListener?.onDashboardStart()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        dashboardStateListener?.onDashboardLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        dashboardStateListener?.onDashboardDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The listener receives the bundle after the superclass has written its state into it.
        dashboardStateListener?.onDashboardSavedInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        dashboardStateListener?.onDashboardPause()
    }

    override fun onResume() {
        super.onResume()
        dashboardStateListener?.onDashboardResume()
    }
}
