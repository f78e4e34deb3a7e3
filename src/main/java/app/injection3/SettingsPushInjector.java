/*
 * Sets three fields on a SettingsPushFragment, one per method, under names that differ from the
 * parameters: pushStore becomes navigator, pushRepository becomes prefs, and pushNotifierHelper
 * becomes tutorialHelper.
 */
package app.injection3;

import ch.tcs.android.traffic2020.ui.settings.push.SettingsPushFragment;


import app.traffic5.TrafficShowcaseController;

import app.preferences2.PreferenceBase;

import menu.MainMenuView;

public final class SettingsPushInjector {
  public static void injectPreferences(SettingsPushFragment instance, MainMenuView pushStore) {
    instance.navigator = pushStore;
  }

  public static void injectRepository(SettingsPushFragment instance, PreferenceBase pushRepository) {
    instance.prefs = pushRepository;
  }

  public static void injectNotifier(SettingsPushFragment instance, TrafficShowcaseController pushNotifierHelper) {
    instance.tutorialHelper = pushNotifierHelper;
  }
}
