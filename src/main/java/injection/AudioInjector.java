/*
 * Static setters that give the read-aloud settings fragment its audio helper and permission
 * manager by writing its fields directly; nothing is checked, so null is stored as given.
 */
package injection;

import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.traffic2020.ui.settings.audio.SettingsAudioFragment;
import sound.AudioHelper;

/** Writes the injected fields of the read-aloud settings screen. */
public final class AudioInjector {
  /**
   * Private, so the class is never instantiated and only its static setters are used.
   */
  private AudioInjector() {}

  public static void injectAudioHelper(SettingsAudioFragment instance, AudioHelper audioHelper) {
    instance.audioHelper = audioHelper;
  }

  public static void injectPermissionManager(SettingsAudioFragment instance, TCSAndroidPermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
