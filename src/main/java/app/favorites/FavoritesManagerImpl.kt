/*
 * Stores the list as one JSON string. Reads and writes are serialized on this instance, so a
 * toggle's read-modify-write does not interleave with a load. After each write, the LiveData gets
 * the new list.
 */
package app.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.tcsframework.components.TCSKVStorage
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import ch.tcs.android.traffic2020.model.local.Favorite
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Keeps the favourite events as JSON in the module's key-value storage.
 */
class FavoritesManagerImpl(private val tcsComponentsProvider: TCSComponentsProvider) : FavoritesManager {
    private val gson = Gson()
    /**
     * Lazy, so the storage component is not requested until the first read or write.
     */
    private val storage: TCSKVStorage by lazy { tcsComponentsProvider.provideKVComponent() }
    /**
     * The first access to favorites loads from storage; later updates come only from setFavorite.
     */
    private val liveFavorites by lazy { MutableLiveData<List<TrafficEvent>>(load()) }

    override val favorites: LiveData<List<TrafficEvent>>
        get() = liveFavorites

    @Synchronized
    private fun load(): List<TrafficEvent> {
        val json = storage.getStringValue(KEY_FAVORITES, null) ?: return emptyList()
        // A missing key or JSON that parses to null both give an empty list.
        return gson.fromJson(json, object : TypeToken<List<TrafficEvent>>() {}.type) ?: emptyList()
    }

    /**
     * Reads and parses storage on every call and matches by id only.
     */
    override fun isFavorite(event: TrafficEvent): Boolean = load().any { it.id == event.id }

    /**
     * Runs only when the returned flow is collected; nothing is stored before that.
     */
    override fun setFavorite(event: TrafficEvent, isFavorite: Boolean): Flow<Favorite> = flow {
        val updated = synchronized(this@FavoritesManagerImpl) {
            // Any entry with the same id is removed first, so adding an event twice keeps one
            // copy. Example: ids [1,2] with event 2 true gives [1,2], and with false gives [1].
            val list = load().filter { it.id != event.id }.toMutableList()
            if (isFavorite) list.add(event)
            storage.setStringValue(KEY_FAVORITES, gson.toJson(list))
            list
        }
        // postValue may be called from any thread; observers see the value later, on the main
        // thread.
        liveFavorites.postValue(updated)
        emit(Favorite(event, isFavorite))
    }

    companion object {
        private const val KEY_FAVORITES = "traffic_favorites"
    }
}
