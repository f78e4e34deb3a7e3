/*
 * Delivery is gated by one shared AtomicBoolean: setValue raises it, and each wrapped observer
 * forwards a value only if it can lower it.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that hands each newly set value to observers at most once.
 */
class SingleEventLiveData <T> : MutableLiveData<T>(){

    private val pending = AtomicBoolean(false)

    override fun setValue(value: T) {
        pending.set(true)

        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer {
            // compareAndSet lets only the first observer to run consume a value; others, and later
            // redeliveries of the same value, see false and skip it.
            if(pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }
}
