/*
 * Sends analytics events both to Firebase Analytics and to an overlay logger registered with
 * AnalyticsBridge, and reads a Google Analytics client id on first use. Objects come only from the
 * companion's factory, since the constructor is private. configure must run before logEvent,
 * because it stores the configuration that logEvent reads and initializes AnalyticsBridge.
 * logEvent may write a debug line, makes sure the provider is registered, then passes the name and
 * bundle to both targets, while start and stop forward to AnalyticsBridge.
 */
package analytics

import android.content.Context
import android.util.Log
import app.logger.overlay.OverlayLogger
import app.logger.overlay.OverlayManager
import app.logger.overlay.SingleInstanceHolder
import ch.valneza.loggeroverlay.internal.ApplicationStateController
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import resources.AnalyticsBridge

// Currently we're using Google Analytics and Firebase at the same time
class Analytics private constructor(private val appContext: Context) {

    /**
     * Overlay logger titled Firebase, which receives every event that logEvent handles.
     */
    private class FirebaseProvider: OverlayLogger() {
        override fun getTitle() = "Firebase"
    }

    /**
     * Factory handed to SingleInstanceHolder; it builds an Analytics from a Context.
     */
    companion object : SingleInstanceHolder<Analytics, Context>({ Analytics(it) })

    /**
     * Set by configure; reading it before then, as logEvent does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var configuration: AnalyticsConfiguration
    private var initialized = false
    /**
     * True once firebaseProvider has been added to AnalyticsBridge, either by configure or by
     * logEvent.
     */
    private var firebaseEnabled = false
    private val stateController = ApplicationStateController()

    val clientId by lazy {
        var clientId = ""
        // Any exception while reading the tracker's client id is swallowed, so the initial value
        // is returned.
        try {
            val googleAnalytics = GoogleAnalytics.getInstance(appContext)
            val tracker = googleAnalytics.newTracker("UA-XXXXX-XX")
            clientId = tracker.get("&cid")
        } catch (e: Exception) {
        }
        clientId
    }

    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)

    private val firebaseProvider = FirebaseProvider()

    /**
     * Forwards application resume and pause callbacks to OverlayManager.instance().
     */
    init {
        stateController.addApplicationStateListener(object : ApplicationStateController.ApplicationStateListener2 {
            override fun onApplicationResume() {
                OverlayManager.instance().resume()
            }

            override fun onApplicationPause() {
                OverlayManager.instance().pause()
            }
        })
    }

    fun configure(configuration: AnalyticsConfiguration) {
        this.configuration = configuration
        initialized = true

        AnalyticsBridge.initialize(appContext.applicationContext, AnalyticsBridge.Config(configuration.isEnabled, configuration.alviOptions))

        if (configuration.showFirebaseOverlay) {
            firebaseEnabled = true
            AnalyticsBridge.addProvider(firebaseProvider)
        }
    }

    fun logEvent(event: AnalyticsEvent) {
        val payloadLog = "EventName: " + event.eventName + " Parameters: " +
                " Parameters: " + BundleFormatter.dump(event.bundle)
        if (configuration.isInternalLogsEnabled) {
            Log.d("iAnalytics", payloadLog)
        }
        // Registers the provider on the first event if configure did not.
        if (!firebaseEnabled) {
            firebaseEnabled = true
            AnalyticsBridge.addProvider(firebaseProvider)
        }

        //send events to Alvi.
        firebaseProvider.logEvent(event.eventName, event.bundle)

        //send events to Firebase Analytics
        firebaseAnalytics.logEvent(event.eventName, event.bundle)
    }

    fun start(context: Context) {
        AnalyticsBridge.start(context)
    }

    fun stop() {
        AnalyticsBridge.stop()
    }
}
