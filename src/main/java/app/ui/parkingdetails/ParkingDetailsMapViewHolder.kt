/*
 * Binds a map model into a row that holds a map view and a touch wrapper. The item and
 * lifecycleCallback go to the map view's bind, and mapTouchCallback goes to the wrapper, both on
 * every bind.
 */
package app.ui.parkingdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import app.ui.binding5.ParkingDetailsMapItemBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.ParkingDetailsMapModel

class ParkingDetailsMapViewHolder(
    parent: ViewGroup,
    private val lifecycleCallback: (LifecycleObserver) -> Unit,
    private val mapTouchCallback: () -> Unit
) : BindingViewHolder<ParkingDetailsMapModel?, ParkingDetailsMapItemBinding>(
    ParkingDetailsMapItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) {
    override fun onBind(item: ParkingDetailsMapModel?) {
        super.onBind(item)

        // The nullable item is passed on unchanged, so how a null model is shown depends on the
        // map view's bind.
        binding.ipdmMapView.bind(item, lifecycleCallback)
        binding.touchWrapper.setTouchCallbackListener(mapTouchCallback)
    }
}
