/*
 * A map view for the parking details screen. It gets its controller injected from the hosting
 * activity's component while it is being constructed, and hands map binding, click handling and
 * lifecycle forwarding to that controller.
 */
package ch.tcs.android.parking2020.ui.details.parking.map

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import app.aggregate.ParkingMainComponent
import ch.valneza.mapimpl.MswMapViewImpl
import ch.tcs.android.parking2020.domain.model.ParkingDetailsMapModel
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import javax.inject.Inject

class ParkingDetailsMapView : MswMapViewImpl {

    constructor(context: Context) : super(context) {
        injectDependencies()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        injectDependencies()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        injectDependencies()
    }

    @Inject
    lateinit var controller: ParkingDetailsMapController

    var onMapClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            // The listener is passed to the controller, which calls it on each map click.
            controller.mapClickListener = value
        }

    /**
     * The context is cast to ParkingMainActivity, so creating this view under any other context
     * throws ClassCastException.
     */
    private fun injectDependencies() {
        (context as ParkingMainActivity)
            .parkingComponent
            .viewInjector(ParkingMainComponent())
            .injectParkingDetailsMapView(this)
    }

    fun bind(model: ParkingDetailsMapModel?, lifecycleCallback: (LifecycleObserver) -> Unit) {
        // A null model skips binding, so unless an earlier bind set it, the controller has no map
        // view and the lifecycle events it gets do nothing.
        model?.let { controller.bindView(this, it) }
        // This runs after bindView, so the controller already holds this view when lifecycle
        // events start to arrive.
        controller.applyLifecycle(lifecycleCallback)
    }
}
