/*
 * Keeps a LiveData of traffic events fresh by loading them from the repository once a minute while
 * the app is in the foreground. setCategories builds the request from the filter settings,
 * registers for pause and resume, and starts the polling job. Pause cancels that job, resume
 * starts a new one, and stopTracking cancels it and unregisters. The job field is only swapped
 * under the instance lock, and each new loop first waits for the old one to end. loadTrafficEvents
 * gives a one-off flow for any category string and never touches the LiveData.
 */
package traffic2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent
import ch.tcs.android.tcsframework.managers.applicationstate.ApplicationStateListener
import ch.tcs.android.traffic2020.model.api.request.TrafficEventsRequest
import ch.tcs.android.traffic2020.model.local.FilterType
import ch.tcs.android.traffic2020.model.local.getActiveCategories
import ch.tcs.android.traffic2020.model.local.isTrafficType

import app.data.repository.TrafficRepository
import app.filter.FilterRepository
import app.resource.Resource

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TrafficDataProvider(
        private val repository: TrafficRepository,
        private val applicationStateComponent: TCSApplicationStateComponent,
        private val mapFiltersProvider: FilterRepository) {

    /**
     * Pause cancels the job under the same lock used to replace it; resume restarts polling with
     * whatever request was set last.
     */
    private val stateListener = object : ApplicationStateListener {
        override fun onApplicationPause() {
            synchronized(this@TrafficDataProvider) { job.cancel() }
        }

        override fun onApplicationResume() {
            launchContinueTracking()
        }
    }
    /**
     * Starts as an idle SupervisorJob, so the first cancel and join in launchContinueTracking
     * finish at once.
     */
    private var job: Job = SupervisorJob()
    private val trafficEvents = MutableLiveData<Resource<List<TrafficEvent>>>()
    /**
     * Built from the filters at construction; setCategories replaces it later.
     */
    private var request = TrafficEventsRequest(resolveCategories())

    companion object

    /**
     * Changes each filter from getFilters in place: traffic-type filters stay enabled only with
     * auto refresh on and get a category string per type, other filters only with notifications
     * on; the active categories are then joined, giving an empty string when none are active.
     */
    private fun resolveCategories(): String {
        val list = mapFiltersProvider.getFilters()
        list.forEach {
            val isLayer = it.filterType.isTrafficType()

            if (isLayer) {
                it.isEnabled = it.isEnabled && mapFiltersProvider.isAutoRefresh()
                when (it.filterType) {
                    FilterType.TRAFFIC_SITUATION -> {
                        it.category = "11,12,13,90"
                    }
                    FilterType.PASS -> {
                        it.category = "41,42,43,44"
                    }
                    FilterType.ROAD_CONDITIONS -> {
                        it.category = "21"
                    }
                    FilterType.CAR_TRANSPORT -> {
                        it.category = "61,62,63,64"
                    }
                    FilterType.ROAD_WORKS -> {
                        it.category = "31,32"
                    }
                    else -> {
                    }
                }
            } else {
                it.isEnabled = it.isEnabled && mapFiltersProvider.isNotificationEnabled()
            }
        }

        return list.getActiveCategories().orEmpty()
    }

    /**
     * Suspends until the repository flow completes; postValue allows posting from this background
     * coroutine.
     */
    private suspend fun collectTrafficEvents() = repository.getTrafficDataForSwitzerland(request.categories).collect {
        trafficEvents.postValue(it)
    }

    private fun startTracking() {
        applicationStateComponent.addApplicationStateListener(stateListener)
        launchContinueTracking()
    }

    fun stopTracking() {
        synchronized(this) { job.cancel() }
        applicationStateComponent.removeApplicationStateListener(stateListener)
    }

    // Replaces the running job with a new one that reloads the events once a minute
    private fun launchContinueTracking(): Job = synchronized(this) {
        // Cancelling the old job and joining it before the loop starts means the old polling loop
        // has fully stopped before the new one starts, so two loops never post to trafficEvents at
        // once after a resume or a repeated setCategories.
        val previous = job
        previous.cancel()
        job = GlobalScope.launch {
            previous.join()
            while (isActive) {
                // The one-minute delay only starts after the repository flow has completed, so it
                // is the gap between the end of one load and the next.
                collectTrafficEvents()
                delay(60 * 1000)
            }
        }
        job
    }

    /**
     * Read-only view; observers get every Resource the polling loop posts.
     */
    fun getTrafficEvents(): LiveData<Resource<List<TrafficEvent>>> = trafficEvents

    /**
     * Cold flow: each collector runs its own repository request, apart from the polling loop.
     */
    fun loadTrafficEvents(categories: String): Flow<Resource<List<TrafficEvent>>> = flow {
        repository.getTrafficDataForSwitzerland(categories).collect {
            emit(it)
        }
    }

    /**
     * With no argument the filters are read again; each call restarts polling with the new
     * categories.
     */
    fun setCategories(categories: String = resolveCategories()) {
        this.request = TrafficEventsRequest(categories)
        startTracking()
    }
}
