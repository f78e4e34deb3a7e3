/*
 * Turns the traffic events from TrafficDataProvider into map markers, exposed as LiveData, and
 * keeps an expanded flag for the card. Each new event resource cancels the current job and runs a
 * fresh liveData block under a new SupervisorJob on the main dispatcher. A loading resource emits
 * nothing. Any other resource emits markers from MapMarkerFactory, with null data treated as an
 * empty list. cancelJob stops only the computation that is running; the next event starts another.
 */
package traffic

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.helpers.MapMarkerFactory
import app.resource.Resource
import ch.tcs.android.modulebase.data.model.MapItemModel
import ch.tcs.android.traffic2020.ui.card.TrafficCardViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import traffic2.TrafficDataProvider

class TrafficCardViewModel(private val trafficDataProvider: TrafficDataProvider, private val trafficMapUtils: MapMarkerFactory) : CardStateHolder<TrafficCardViewState?> {
    /**
     * This is a plain flag that starts false and changes only through setExpanded.
     */
    private var expanded = false
    private var viewState: TrafficCardViewState? = null
    private val markers: LiveData<List<MapItemModel>>
    private var job: Job = SupervisorJob()

    override fun setState(state: TrafficCardViewState?) {
        this.viewState = state
        applyState(state)
    }

    private fun applyState(state: TrafficCardViewState?) {}
    fun getMarkers(): LiveData<List<MapItemModel>> {
        return markers
    }

    override val state: TrafficCardViewState
        get() = TrafficCardViewState()

    fun isExpanded(): Boolean {
        return expanded
    }

    fun cancelJob() {
        job.cancel()
    }

    fun refreshTraffic() {
        trafficDataProvider.stopTracking()
    }

    fun reloadData() {
        trafficDataProvider.setCategories()
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun reloadMarkers() {
        trafficDataProvider.setCategories()
    }

    init {
        // Each new event resource cancels the previous marker computation.
        markers = trafficDataProvider.getTrafficEvents().switchMap { trafficEventResource ->
            job.cancel()
            // A cancelled Job cannot start new coroutines, so a fresh one has to replace it before
            // the block below starts.
            job = SupervisorJob()
            liveData(CoroutineScope(job + Dispatchers.Main).coroutineContext) {
                // Returning here without emitting leaves the markers at their last value while
                // loading.
                if (trafficEventResource.status == Resource.Status.LOADING) return@liveData
                // Null data becomes an empty list, so the markers are cleared instead of kept.
                val data = trafficEventResource.data ?: emptyList()
                emit(trafficMapUtils.getMapMarkerOptions(data))
            }
        }
    }
}
