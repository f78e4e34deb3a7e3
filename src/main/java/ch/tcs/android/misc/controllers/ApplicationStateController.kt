/*
 * Tracks whether the process is in the foreground through ProcessLifecycleOwner and forwards those
 * changes to registered listeners, newest first. ON_STOP marks the app as in the background and
 * posts the pause callbacks to the handler. ON_START clears that flag and calls resume on each
 * listener immediately.
 */
package ch.tcs.android.misc.controllers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import lifecycle.ApplicationLifecycleListener

import logging.AppLog

import app.utils.BaseHandlerHelper

import java.util.ArrayList

open class ApplicationStateController(private val handlerUtil: BaseHandlerHelper) {

    init {
        registerLifecycleObserver()
    }

    /**
     * Starts as true until the first ON_START, and only the observer can change it.
     */
    var isInBackground: Boolean = true
        private set

    private val listeners: ArrayList<ApplicationLifecycleListener> = arrayListOf()

    open fun addListener(activityStateListener: ApplicationLifecycleListener) {
        // A listener that is already registered is not added a second time.
        if (!listeners.contains(activityStateListener)) listeners.add(activityStateListener)
    }

    open fun removeListener(activityStateListener: ApplicationLifecycleListener) {
        listeners.remove(activityStateListener)
    }

    // Notifies the listeners starting with the most recently added one
    private fun forEachListener(action: (ApplicationLifecycleListener) -> Unit) {
        // map copies the listeners into a new list before iterating, so a callback that removes
        // itself does not disturb the loop. For example, with [A, B, C], the order is C, B, A.
        if (listeners.isNotEmpty()) {
            (listeners.size - 1 downTo 0).map { index -> listeners[index] }.forEach(action)
        }
    }

    private fun postPauseToHandler() {
        // Pause is deferred to the handler, so listeners run after this lifecycle callback
        // returns. Resume, in contrast, runs inline.
        handlerUtil.post { forEachListener { it.onApplicationPause() } }
    }

    private fun dispatchResume() {
        forEachListener { it.onApplicationResume() }
    }

    private fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onMoveToBackground() {
                AppLog.log("Moving to background\u2026")
                isInBackground = true
                postPauseToHandler()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onMoveToForeground() {
                AppLog.log("Returning to foreground\u2026")
                isInBackground = false
                dispatchResume()
            }
        })
    }
}
