/*
 * Posts a fresh object to trigger once a minute from a java.util.Timer so that observers can
 * refresh the UI; cancel drops the Timer, so the next schedule builds a new one.
 */
package app.timer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Timer
import java.util.TimerTask

/**
 * A generic event timer for refreshing the UI.
 */
class RefreshTimer {

	private var timer: Timer? = null

	private val mutableTrigger = MutableLiveData<Any>()
	val trigger: LiveData<Any> = mutableTrigger

	/**
	 * Cancel the internal Timer instance.
	 */
	fun cancel() {
		(timer)?.cancel()
		timer = null
	}

	/**
	 * Schedule the internal Timer instance, which then fires once every minute.
	 *
	 * @param delay delay in milliseconds
	 */
	fun schedule(delay: Long = 0) {
		// A cancelled Timer accepts no new tasks, which is why a new one is created here; each
		// call adds another task to the current Timer.
		if (timer == null) {
			timer = Timer()
		}

		(timer)?.schedule(object : TimerTask() {
			override fun run() {
				// Uses postValue because TimerTask runs on the Timer's own background thread.
				mutableTrigger.postValue(Any())
			}
		}, delay, 60000L)
	}

	companion object
}
