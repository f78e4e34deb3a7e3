/*
 * A LiveData that marks every set value as pending and wraps each observer passed to observe. A
 * pending value is delivered once and then dropped, including for observers that attach later.
 */
package app.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData< T > : MutableLiveData< T >() {

	private val isPending = AtomicBoolean( false )

	override fun setValue( value: T? ) {
		isPending.set( true )

		super.setValue( value )
	}

	override fun observe( owner: LifecycleOwner, observer: Observer< in T > ) {
		super.observe(
			owner,
			{ t ->
				// Deliver each value only once, to the first observer that sees it
				if ( isPending.compareAndSet( true, false ) ) {
					observer.onChanged( t )
				}
			}
		)
	}
}
