/*
 * Registers a lifecycle-bound observer that detaches itself after one value.
 */
package app.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Observe the Live Data exactly one time
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(data: T) {
            observer(data)
            // Only the first value delivered, possibly the current one, reaches the callback.
            removeObserver(this)
        }
    })
}
