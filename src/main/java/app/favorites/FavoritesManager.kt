/*
 * Lists, checks and toggles favourite traffic events, with the list observable as LiveData and
 * each toggle reported through a Flow.
 */
package app.favorites

import androidx.lifecycle.LiveData
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.traffic2020.model.local.Favorite
import kotlinx.coroutines.flow.Flow

/**
 * The user's favourite traffic events (mostly webcams), kept on the device.
 */
interface FavoritesManager {
    val favorites: LiveData<List<TrafficEvent>>

    /**
     * Matching rules are up to the implementation.
     */
    fun isFavorite(event: TrafficEvent): Boolean

    fun setFavorite(event: TrafficEvent, isFavorite: Boolean): Flow<Favorite>
}
