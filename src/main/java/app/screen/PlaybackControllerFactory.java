/*
 * Builds the BulletinPlaybackController by handing the module's createPlayback a media player and
 * an analytics tracker taken from their providers. Nothing is cached here, so each get() runs
 * createPlayback again, and a null result fails at once through checkNotNullFromProvides.
 */
package app.screen;

import analytics.AnalyticsTracker;
import app.di11.ModuleProvider;
import app.player.bulletin.BulletinPlaybackController;
import app.resources3.MediaPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the playback controller over the bulletin player.
 */
public final class PlaybackControllerFactory implements Factory<BulletinPlaybackController> {
    private final ModuleProvider module;
    private final Provider<MediaPlayer> mediaPlayerProvider;
    private final Provider<AnalyticsTracker> trackerProvider;

    public PlaybackControllerFactory(ModuleProvider module, Provider<MediaPlayer> mediaPlayerProvider, Provider<AnalyticsTracker> trackerProvider) {
        this.module = module;
        this.mediaPlayerProvider = mediaPlayerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static PlaybackControllerFactory create(ModuleProvider module, Provider<MediaPlayer> mediaPlayerProvider, Provider<AnalyticsTracker> trackerProvider) {
        return new PlaybackControllerFactory(module, mediaPlayerProvider, trackerProvider);
    }

    @Override
    public BulletinPlaybackController get() {
        // The media player is fetched before the tracker. Whether repeated calls share instances
        // depends only on how those providers are scoped.
        return Preconditions.checkNotNullFromProvides(module.createPlayback(mediaPlayerProvider.get(), trackerProvider.get()));
    }
}
