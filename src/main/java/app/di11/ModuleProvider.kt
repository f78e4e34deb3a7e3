/*
 * Supplies the objects a bulletins module needs. It builds a media player and a playback
 * controller over it, and passes a bulletins analytics tracker through as the generic tracker
 * type. Analytics and application-state objects come either from a given components provider or
 * from the TCSSDK singleton. The components provider itself comes from initialising the SDK for
 * the module id given at construction.
 */
package app.di11

import android.content.Context
import analytics.AnalyticsTracker
import bulletins.analytics.BulletinsAnalytics
import app.player.bulletin.BulletinPlaybackController
import app.resources3.MediaPlayer
import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

class ModuleProvider (private val context: Context, private val moduleId : String)  {

    fun createPlayback(mediaPlayer: MediaPlayer, tracker: AnalyticsTracker) : BulletinPlaybackController {
        return BulletinPlaybackController(mediaPlayer, tracker)
    }

    fun getContext() : Context {
        return this.context;
    }

    /**
     * Built on the application context, so the player does not hold on to a shorter-lived context
     * passed to this provider.
     */
    fun createMediaPlayer() : MediaPlayer  {
        return MediaPlayer(context.applicationContext)
    }

    fun provideTracker(tracker: BulletinsAnalytics): AnalyticsTracker {
        return tracker
    }

    fun provideAnalyticsTracker(tcsComponentsProvider : TCSComponentsProvider) : TCSAnalyticsTracker {
        return tcsComponentsProvider.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()
    }

    fun provideApplicationStateComponent(tcsComponentsProvider : TCSComponentsProvider) : TCSApplicationStateComponent {
        return tcsComponentsProvider.provideApplicationStateComponent()
    }

    fun provideApplicationStateManager() : TCSApplicationStateManager {
        return TCSSDK.getInstance().getTCSApplicationStateManager()
    }

    fun provideComponentsProvider() : TCSComponentsProvider {
        // Calls initModule again on every invocation rather than caching the result.
        return TCSSDK.getInstance().initModule(moduleId)
    }
}
