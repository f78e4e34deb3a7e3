/*
 * Base for parking fragments that injects itself from the host activity's component and shares
 * activity-scoped view models. Injection runs in onCreate, so the factory and tracker are set
 * before onViewCreated reports the screen name to analytics, unless a subclass turns tracking off
 * first.
 */
package parking.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.cars.ParkingMainActivityCarsViewModel
import app.cars.ParkingMainViewModel
import app.di9.ParkingComponent
import app.parking.map2.ParkingAnalyticsTracker
import ch.tcs.android.modulebase.presentation.base.ViewBindingBaseFragment
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import javax.inject.Inject

abstract class BaseParkingFragment<VB : ViewBinding> : ViewBindingBaseFragment<VB>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var parkingAnalyticsTracker: ParkingAnalyticsTracker

    /**
     * Scoped to the activity, so fragments sharing the host get the same instance; the factory is
     * read only on first access.
     */
    val mainViewModel: ParkingMainViewModel by activityViewModels<ParkingMainViewModel> {
        viewModelFactory
    }

    val carsViewModel: ParkingMainActivityCarsViewModel by activityViewModels<ParkingMainActivityCarsViewModel> {
        viewModelFactory
    }

    /**
     * Set to false before onViewCreated runs to skip automatic screen tracking.
     */
    var shouldTrackScreenOnStart = true

    val mainActivity: ParkingMainActivity?
        get() = activity as? ParkingMainActivity

    abstract fun getScreenName(): String

    abstract fun injectParkingFragmentComponent(component: ParkingComponent)

    private fun doInjection() {
        // If the host is not ParkingMainActivity, nothing is injected and the lateinit fields stay
        // unset, so reading them later throws.
        mainActivity?.let { injectParkingFragmentComponent(it.parkingComponent) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doInjection()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldTrackScreenOnStart) {
            trackScreen()
        }
    }

    private fun trackScreen() {
        parkingAnalyticsTracker.trackSearchSelected(getScreenName())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
