/*
 * A map view that hands its work to an injected controller. Both constructors inject that
 * controller at once, so it is set before any other method runs. Callers must call attach to give
 * the view to the controller and to register the controller as an observer of the hosting
 * activity's lifecycle. detach only removes that observer. The other methods forward parkings and
 * recentering requests to the controller.
 */
package ch.tcs.android.parking2020.ui.card

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import ch.valneza.mapimpl.MswMapViewImpl
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.data.domain.Parking
import app.aggregate.ParkingMainComponent
import javax.inject.Inject
import app.cars.BoundsState

class ParkingDashboardMap : MswMapViewImpl {
    /**
     * A lateinit property, set by registerEvents during construction. Reading it before injection
     * would throw UninitializedPropertyAccessException.
     */
    @Inject lateinit var controller: TelriTixMapController

    /**
     * Because it is lazy, mapState is read on first access, after constructor injection, and the
     * same LiveData instance is returned every time after that.
     */
    val requestParkings: LiveData<BoundsState> by lazy { controller.mapState }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        registerEvents()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        registerEvents()
    }

    // Injects the controller through the parking module's component
    private fun registerEvents() {
        ParkingModule.getInstance().parkingModuleComponent
                .viewInjector(ParkingMainComponent())
                .injectParkingDashboardMap(this)
    }

    /**
     * If the context is not an AppCompatActivity (for example a ContextWrapper), the safe cast
     * gives null and the lifecycle registration is skipped without any error.
     */
    fun attach() {
        controller.attachMapView(this)
        (context as? AppCompatActivity)?.lifecycle?.addObserver(controller)
    }

    /**
     * Only the lifecycle observer is removed here. The controller keeps the map view it received
     * in attach.
     */
    fun detach() {
        (context as? AppCompatActivity)?.lifecycle?.removeObserver(controller)
    }

    fun showParkings(parkingItems: List<Parking>) {
        controller.updateParkings(parkingItems)
    }

    fun refresh() {
        controller.centerOnLastKnownLocation()
    }
}
