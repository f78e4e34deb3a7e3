package app.resources4;

import app.eventui.EventsUrlProvider;
import ch.tcs.android.tcsevents.EventsModule;
import dagger.MembersInjector;

/**
 * Static setters for EventsModule fields; the remote config type is fully qualified because
 * another MembersInjector is already imported.
 */
public final class EventsModuleMembersInjector implements MembersInjector<EventsModule> {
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
