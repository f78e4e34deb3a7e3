/*
 * Sets three dependencies of a DalnoNorModule by writing each given object straight into one of
 * its fields. Because this class sits in another package, those fields must stay public. Nothing
 * is checked or cached here, and a later call for the same field replaces the earlier value.
 */
package dalnonor;

import app.player.bulletin.BulletinPlaybackController;
import audio.notification.DalnoNorNotifications;
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

/**
 * Member injector for the audio bulletins module.
 */
public final class DalnoNorModuleMembersInjector {
    public static void injectComponentsProvider(DalnoNorModule instance, TCSComponentsProvider componentsProvider) {
        instance.tcsComponentPorivder = componentsProvider;
    }

    public static void injectPlaybackController(DalnoNorModule instance, BulletinPlaybackController playbackController) {
        instance.dalnoNorMediaPlayer = playbackController;
    }

    public static void injectNotifications(DalnoNorModule instance, DalnoNorNotifications notifications) {
        instance.notificationManager = notifications;
    }
}
