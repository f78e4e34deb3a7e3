/*
 * Gives the car audio settings fragment its traffic preferences by assigning the field directly; a
 * later call replaces the earlier value, and null is stored as is.
 */
package injection;

import app.preferences2.TrafficPreferences;
import ch.tcs.android.traffic2020.ui.settings.audio.car.SettingsCarAudioFragment;

/** Writes the injected fields of the car audio settings screen. */
public final class CarAudioInjector {
  private CarAudioInjector() {}

  public static void injectTrafficPreferences(SettingsCarAudioFragment instance, TrafficPreferences trafficPreferences) {
    instance.trafficPreferences = trafficPreferences;
  }
}
