/*
 * Sets four fields of a SettingsMainFragment directly, one per static method, so callers can fill
 * the fragment after it is created. Each method writes its field without any check, so passing
 * null stores null, and the methods need no particular order.
 */
package app.navigation3;

import app.preferences2.AudioPreferences;
import app.preferences2.TrafficPreferences;
import app.screen.KeepScreenOnManager;
import ch.tcs.android.traffic2020.ui.settings.SettingsMainFragment;
import menu.MainMenuView;

/**
 * Initializes some of the Settings Fragment content dependencies
 */
public final class SettingsMainFragmentInjector {

    public static void injectKeepScreenOnManager(SettingsMainFragment instance, KeepScreenOnManager keepScreenOnManager) {
        instance.keepScreenOnManager = keepScreenOnManager;
    }

    /**
     * The MainMenuView argument is stored in the fragment's navigator field.
     */
    public static void injectNavigator(SettingsMainFragment instance, MainMenuView mainMenuView) {
        instance.navigator = mainMenuView;
    }

    public static void injectSettingsHelper(SettingsMainFragment instance, AudioPreferences settingsHelper) {
        instance.settingsHelper = settingsHelper;
    }

    public static void injectTrafficPreferences(SettingsMainFragment instance, TrafficPreferences trafficPreferences) {
        instance.trafficPreferences = trafficPreferences;
    }
}
