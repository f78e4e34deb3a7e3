package app.resources4;

import app.eventui.EventsUrlProvider;
import ch.tcs.android.tcsevents.EventsModule;
import py.a_2;

/**
 * Static setters for EventsModule fields; the remote config type is fully qualified because
 * another a_2 is already imported.
 */
public final class EventsModuleMembersInjector implements a_2<EventsModule> {
  public static void injectRemoteConfig(EventsModule instance,
      com.google.firebase.remoteconfig.a_2 remoteConfig) {
    instance.firebaseConfig = remoteConfig;
  }

  public static void injectEventTracker(EventsModule instance,
      EventsUrlProvider eventTracker) {
    // An EventsUrlProvider passed as "eventTracker" fills firebaseConfigUrlsProvider.
    instance.firebaseConfigUrlsProvider = eventTracker;
  }
}
