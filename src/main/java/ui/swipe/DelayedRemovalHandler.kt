package ui.swipe

import app.utils.BaseHandlerHelper
import ch.tcs.android.tcsframework.presentation.TCSModule

/**
 * Handles and manages the removal of items. Adds a grace period to a removal of an item.
 *
 * During the grace period the removal can still be cancelled. Once the end of the grace period is
 * reached, the removed-item callback is invoked unless the removal was cancelled.
 */
class DelayedRemovalHandler(
    private val handlerUtil: BaseHandlerHelper
) {

    /**
     * Holds one pending removal per module; a module keeps its entry only until it runs or is
     * cancelled.
     */
    private val removeHandlersCallbacksMap = HashMap<TCSModule, () -> Unit>()

    /**
     * A copy of the keys, so callers cannot change the map through it.
     */
    val pendingModules: List<TCSModule> get() = removeHandlersCallbacksMap.keys.toList()

    /**
     * Handles cancellation of a scheduled removal
     */
    fun removeModule(item: TCSModule) {
        removeHandlersCallbacksMap.remove(item)
        cancelRemoval(item)
    }

    /**
     * Handles scheduling the removal of an item, assuming there is not a pending removal for that
     * item.
     */
    fun scheduleRemoval(item: TCSModule, removedItemCallback: () -> Unit) {
        // A second request for the same module is ignored, so only the first callback is kept.
        if (removeHandlersCallbacksMap.containsKey(item)) {
            return
        }
        // The callback runs only if the entry is still in the map when the delay ends, so removing
        // the entry first cancels the removal.
        lateinit var removal: () -> Unit
        removal = {
            if (removeHandlersCallbacksMap[item] === removal) {
                removedItemCallback.invoke()
                cancelRemoval(item)
            }
        }


        removeHandlersCallbacksMap[item] = removal
        handlerUtil.postDelayed(removal, DELAY_MILLIS.toLong())
    }

    /**
     * Cancels all pending removals
     */
    fun cancelAll() {
        // Each pending removal is run on the handler after the map is cleared, so none of them
        // invokes its callback.
        for (entry in removeHandlersCallbacksMap.entries) {
            handlerUtil.runOnHandler(entry.value)
        }
        removeHandlersCallbacksMap.clear()
    }

    private fun cancelRemoval(module: TCSModule) {
        val callback: (() -> Unit)? = removeHandlersCallbacksMap[module]
        if (callback != null) {
            handlerUtil.runOnHandler(callback)
            removeHandlersCallbacksMap.remove(module)
        }
    }

    companion object {
        private const val DELAY_MILLIS = 4000
    }
}
