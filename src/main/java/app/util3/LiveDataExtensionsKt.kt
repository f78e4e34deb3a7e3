/*
 * Registers an observer that passes the first delivered value to the callback and then unregisters
 * itself.
 */
package app.util3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            // Here this is the anonymous observer, so the exact instance that was registered is
            // the one removed.
            notifyAndRemove(observer, this@observeOnce, this, value)
        }
    })
}

private fun <T> notifyAndRemove(observer: (T) -> Unit, liveData: LiveData<T>, registered: Observer<T>, param: T) {
    observer(param)
    liveData.removeObserver(registered)
}
