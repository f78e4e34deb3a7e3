/*
 * Backs the webcam dialog. It starts the image refresh timer when created and cancels it when
 * cleared, and it reads or toggles whether an event is a favorite. Both favorite calls share one
 * job slot, so starting either one cancels an earlier one that is still running, and favoriteState
 * receives only the latest call's result.
 */
package app.webcam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util3.cancelIfActive
import app.favorites.FavoritesManager
import app.timer.RefreshTimer
import ch.tcs.android.modulebase.data.model.TrafficEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WebcamDialogViewModel(
    private val favoritesManager: FavoritesManager,
    private val webcamImageTimer: RefreshTimer
) : ViewModel() {

    private var favoriteJob: Job? = null

    /**
     * Exposes the timer's trigger directly, so observers see each refresh tick the timer emits.
     */
    val webcamImage = webcamImageTimer.trigger

    private val mutableFavorite = MutableLiveData<Boolean>()
    val favoriteState: LiveData<Boolean> = mutableFavorite

    init {
        // Scheduled at construction, so the refresh runs for the whole lifetime of the ViewModel.
        webcamImageTimer.schedule()
    }

    fun getFavorite(event: TrafficEvent) {
        // Cancelling first stops a slower earlier lookup from overwriting a newer value.
        favoriteJob?.cancelIfActive()

        favoriteJob = viewModelScope.launch {
            val isFavorite = favoritesManager.isFavorite(event)
            mutableFavorite.value = isFavorite
        }
    }

    fun setFavorite(event: TrafficEvent) {
        favoriteJob?.cancelIfActive()

        favoriteJob = viewModelScope.launch {
            // Reads the current state and writes its inverse: true becomes false. Every emitted
            // result then updates favoriteState.
            val isFavorite = favoritesManager.isFavorite(event)
            favoritesManager.setFavorite(event, !isFavorite)
                .collect { mutableFavorite.value = it.isFavorite }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the timer started in init, so it stops when the ViewModel is cleared.
        webcamImageTimer.cancel()
    }
}
