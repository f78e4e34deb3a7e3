/*
 * Runs a main-thread timer that reloads bulletins through the shared BulletinsRepository and
 * forwards update loads to one listener. setListener installs the listener. resume registers with
 * the repository and schedules the first reload one interval ahead. Each reload reschedules
 * itself, and pause undoes both the timer and the registration. The running flag keeps a second
 * resume from registering twice or starting a second timer chain.
 */
package app.bulletins.manager

import android.os.Handler
import android.os.Looper
import ch.valneza.dalnonor.data.model.Bulletins
import repository.BulletinsRepository

/**
 * Keeps the bulletins of one listener fresh: while resumed, it reloads them every update interval
 * of the listener, in the listener's language, and hands each reload to the listener while it is
 * active.
 */
class BulletinsManager private constructor() {

    interface BulletinsListener {
        fun isActive(): Boolean
        fun onBulletinsChanged(newBulletins: List<Bulletins.Bulletin>)
        fun getUpdateInterval(): Long
        fun getCurrentLanguage(): String
    }

    /**
     * Built on the main looper, so every reload starts and reschedules on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val repository = BulletinsRepository.getInstance()
    private var listener: BulletinsListener? = null
    private var running = false

    private val repositoryListener = object : BulletinsRepository.BulletinsListener {
        override fun onBulletinsLoaded(update: Boolean, bulletins: List<Bulletins.Bulletin>) {
            // Only the periodic reloads are the manager's; the screen's own loads reach it directly.
            val current = listener
            // An inactive listener is skipped. An active one gets a new ArrayList holding the same
            // bulletins, not the repository's own list.
            if (update && current != null && current.isActive()) current.onBulletinsChanged(ArrayList(bulletins))
        }

        override fun onError(update: Boolean, t: Throwable?) {
            // The old bulletins stay; the next interval tries again.
        }
    }

    private val refresh = object : Runnable {
        override fun run() {
            // Interval and language are read on each run, so changes on the listener apply from
            // the next reload. Without a listener the chain stops without rescheduling.
            val current = listener ?: return
            repository.loadBulletins(current.getCurrentLanguage(), true)
            handler.postDelayed(this, current.getUpdateInterval())
        }
    }

    fun setListener(listener: BulletinsListener?) {
        this.listener = listener
        // Clearing the listener stops the timer and unregisters from the repository. Setting a
        // listener starts nothing; resume must follow.
        if (listener == null) pause()
    }

    fun resume() {
        val current = listener ?: return
        if (running) return
        running = true
        repository.addListener(repositoryListener)
        // The first reload waits a full interval: with getUpdateInterval() at 60000, it runs a
        // minute after resume.
        handler.postDelayed(refresh, current.getUpdateInterval())
    }

    fun pause() {
        running = false
        handler.removeCallbacks(refresh)
        repository.removeListener(repositoryListener)
    }

    companion object {
        /**
         * Made on the first getInstance(); lazy's default mode synchronizes that creation.
         */
        private val shared by lazy { BulletinsManager() }

        @JvmStatic
        fun getInstance(): BulletinsManager = shared
    }
}
