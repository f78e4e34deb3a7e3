/*
 * Builds the bulletin MediaPlayer for injection by calling the module's createMediaPlayer on every
 * get(), with no caching of its own. Preconditions.checkNotNullFromProvides throws if the module
 * returns null, so callers never receive a null player.
 */
package app.screen;

import app.di11.ModuleProvider;
import app.resources3.MediaPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the bulletin player, on the application context.
 */
public final class MediaPlayerFactory implements Factory<MediaPlayer> {
    private final ModuleProvider module;

    public MediaPlayerFactory(ModuleProvider module) {
        this.module = module;
    }

    public static MediaPlayerFactory create(ModuleProvider module) {
        return new MediaPlayerFactory(module);
    }

    @Override
    public MediaPlayer get() {
        return Preconditions.checkNotNullFromProvides(module.createMediaPlayer());
    }
}
