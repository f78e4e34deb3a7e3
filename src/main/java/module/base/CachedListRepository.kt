/*
 * Keeps an in-memory list of items backed by a cache component, reading and writing under the key
 * "NOTIFICATIONS". fetchItems fills the list from the cache only while it is empty and then hands
 * the callback a copy. saveItems replaces the list and writes the cache on the executor. A lock on
 * the repository instance guards the list during snapshots, cache loads and saves.
 */
package module.base

import app.concurrent.RunnableExecutor
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.google.gson.reflect.TypeToken

abstract class CachedListRepository<T>(
        private val componentsProvider: TCSComponentsProvider,
        private val asyncManager: RunnableExecutor
) {

    private var items = arrayListOf<T>()

    private var loading = false

    /**
     * Subclasses supply the full list type so the cache can deserialize the generic elements.
     */
    abstract fun getTypeToken(): TypeToken<List<T>>

    protected open fun fetchItems(callback: (List<T>) -> Unit) {

        fun loadItems() {
            loading = false
            callback(synchronized(this) { items.toList() })
        }

        loading = true

        // The cache is read only when nothing is in memory. The read runs on the calling thread,
        // and the callback follows it directly.
        if (items.isEmpty()) {
            loadFromCache {
                setLoading(false)
                loadItems()
            }
            return
        }

        loadItems()
    }

    fun getItemsSnapshot() = synchronized(this) { items.toList() }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    private fun loadFromCache(callback: () -> Unit) {
        val items = componentsProvider.provideCacheComponent<List<T>>().readData("NOTIFICATIONS", getTypeToken().type)
        items?.let {
            synchronized(this) {
                this@CachedListRepository.items.clear()
                this@CachedListRepository.items.addAll(it)
                // Null elements can come back from deserialized data, so they are dropped here.
                this@CachedListRepository.items.removeAll { item ->
                    item == null
                }
            }
        }

        // Runs even when the cache returns null, in which case the list stays unchanged.
        callback()
    }

    protected fun saveItems(items: List<T>) {
        // Saving runs on the executor, so a fetch issued right after may still see the old list.
        asyncManager.execute { saveItemsToCache(items) }
    }

    companion object {
        private fun <T> CachedListRepository<T>.saveItemsToCache(items: List<T>) {
            synchronized(this) {
                this.items.clear()
                this.items.addAll(items)

                componentsProvider.provideCacheComponent<List<T>>().saveData(items, "NOTIFICATIONS")
            }
        }
    }
}
