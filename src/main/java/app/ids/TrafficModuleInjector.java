/*
 * Sets dependency fields on a TrafficModule from outside, with one static setter per field. Each
 * setter is a single assignment with no check and no return value, so a null argument is stored as
 * given. The setters share no state and may be called in any order. Each overwrites only the field
 * it names, so a second call keeps the later argument. Nothing here checks that all seven fields
 * have been set. TrafficModule sits in another package, so these assignments compile only because
 * those fields are public there.
 */
package app.ids;

import app.preferences2.PreferenceBase;
import app.preferences2.TrafficPreferences;
import app.push5.PushGroupRepository;
import app.zaltevel.ZaltevelManager;
import app.screen.KeepScreenOnManager;
import app.traffic4.ScreenDurationTracker;
import ch.tcs.android.traffic2020.TrafficModule;
import traffic.notifications.TrafficNotificationsManager;

public final class TrafficModuleInjector {
  public static void injectKeepScreenOnManager(TrafficModule instance, KeepScreenOnManager keepScreenOnManager) {
    instance.keepScreenOnManager = keepScreenOnManager;
  }

  public static void injectNotifications(TrafficModule instance, TrafficNotificationsManager notifications) {
    instance.notificationsManager = notifications;
  }

  public static void injectZalteVelManager(TrafficModule instance, ZaltevelManager zalteVelManager) {
    instance.zaltevelManager = zalteVelManager;
  }

  public static void injectTrafficMapScreenDurationTracker(TrafficModule instance, ScreenDurationTracker trafficMapScreenDurationTracker) {
    instance.trafficMapScreenDurationTracker = trafficMapScreenDurationTracker;
  }

  public static void injectTrafficPreferences(TrafficModule instance, TrafficPreferences trafficPreferences) {
    instance.trafficPreferences = trafficPreferences;
  }

  /**
   * The field is named trafficPushManager, but the parameter type is PushGroupRepository; the
   * type, not the name, decides what may be passed.
   */
  public static void injectTrafficPushManager(TrafficModule instance, PushGroupRepository trafficPushManager) {
    instance.trafficPushManager = trafficPushManager;
  }

  /**
   * The field named pushPreferences is declared as a PreferenceBase here. The argument must be
   * assignable to whatever type that field has in TrafficModule.
   */
  public static void injectPushPreferences(TrafficModule instance, PreferenceBase pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }
}
