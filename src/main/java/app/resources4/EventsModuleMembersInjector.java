/*
 * Writes a Firebase Remote Config instance and an EventsUrlProvider into an EventsModule's public
 * fields through two independent static setters.
 */
package app.resources4;

import app.eventui.EventsUrlProvider;
import ch.tcs.android.tcsevents.EventsModule;

/**
 * Static setters for EventsModule fields.
 */
public final class EventsModuleMembersInjector {
  /**
   * The remote config lands in the field firebaseConfig, not in a field named remoteConfig.
   */
  public static void injectRemoteConfig(EventsModule instance,
      com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    instance.firebaseConfig = remoteConfig;
  }

  public static void injectFirebaseConfigUrlsProvider(EventsModule instance,
      EventsUrlProvider firebaseConfigUrlsProvider) {
    instance.firebaseConfigUrlsProvider = firebaseConfigUrlsProvider;
  }
}
