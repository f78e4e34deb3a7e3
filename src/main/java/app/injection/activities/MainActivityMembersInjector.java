package app.injection.activities;

import obremex.ModulesPresenter;
import app.preferences.CommonPreferenceManager;

import ch.tcs.android.presentation.main.activities.MainActivity;

import dagger.MembersInjector;

/**
 * Sets MainActivity fields directly; the parameter names differ from the fields they fill.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    public static void injectNavigator(MainActivity instance, CommonPreferenceManager navigator) {
        // The navigator argument is stored as commonPreferenceManager.
        instance.commonPreferenceManager = navigator;
    }

    public static void injectSessionManager(MainActivity instance,
                                            ModulesPresenter sessionManager) {
        // The sessionManager argument is stored as mainActivityPresenter.
        instance.mainActivityPresenter = sessionManager;
    }
}
