/*
 * Wraps a traffic card layout as a TCSModuleView. The layout is inflated on the first contentView
 * read and the same binding is reused afterwards. The other callbacks act only once that binding
 * exists, so a call made before contentView has been read does nothing.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import app.ui.binding.TrafficCardBinding
import app.traffic4.ScreenDurationTracker
import app.bulletins.ext.setVisibleIf
import navigation.Navigator

class TrafficCardModule(
    private val context: Context,
    private var navigator: Navigator,
    private val trafficMapScreenDurationTracker: ScreenDurationTracker,
) {

    private var binding: TrafficCardBinding? = null

    val moduleView: TCSModuleView = object : TCSModuleView {

            override val contentView: View
                get() {
                if (binding == null) {
                    // An Activity's own inflater is used when there is one; any other Context
                    // falls back to LayoutInflater.from.
                    val layoutInflater =
                        if (context is Activity) {
                            context.layoutInflater
                        } else {
                            LayoutInflater.from(context)
                        }

                    binding = TrafficCardBinding.inflate(layoutInflater)
                }
                return binding!!.root
            }

            override fun openModuleDetails() {
                // Tracking is paused before the details screen is opened.
                trafficMapScreenDurationTracker.pauseTracking()
                navigator.openDetails()
            }

            override fun displayFreshContent() {
                // The root is added as a lifecycle observer only if the context is a
                // LifecycleOwner; otherwise the call does nothing.
                binding?.root?.let { root ->
                    (context as? LifecycleOwner)?.lifecycle?.addObserver(root)
                }
            }

            override fun updateState(visibility: Boolean) {
                // Shows or hides only the card view, and does nothing while the binding is still
                // null.
                binding?.cardView?.setVisibleIf(visibility)
            }
        }
}
