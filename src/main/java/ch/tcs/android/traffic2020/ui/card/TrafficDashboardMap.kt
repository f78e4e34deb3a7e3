/*
 * A FrameLayout around the card's map that injects its controller and view model when it is built.
 * Once observe is called with a lifecycle owner, it hands every marker list the view model emits
 * to the controller.
 */
package ch.tcs.android.traffic2020.ui.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.service.ModuleSource
import ch.tcs.android.traffic2020.TrafficModule
import traffic.TrafficCardViewModel

/**
 * The small map of the traffic card; its controller draws the card's markers once a map is
 * attached.
 */
class TrafficDashboardMap @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    lateinit var mapController: TrafficCardMapController

    lateinit var viewModel: TrafficCardViewModel

    init {
        // Injection runs in init, so both lateinit fields are set before observe can use them.
        TrafficModule.instance.moduleComponent.provideRouter(ModuleSource()).inject(this)
    }

    fun observe(owner: LifecycleOwner) {
        viewModel.getMarkers().observe(owner) { mapController.showMarkers(it) }
    }
}
