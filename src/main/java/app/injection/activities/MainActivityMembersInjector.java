package app.injection.activities;

import javax.inject.Provider;

import obremex.ModulesPresenter;
import app.contracts.CommonPreferenceManager;

import ch.tcs.android.presentation.main.activities.MainActivity;

import dagger.MembersInjector;

/**
 * Sets MainActivity fields directly; the parameter names differ from the fields they fill.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<CommonPreferenceManager> provider0;
    private final Provider<ModulesPresenter> provider1;

    public MainActivityMembersInjector(Provider<CommonPreferenceManager> provider0, Provider<ModulesPresenter> provider1) {
        this.provider0 = provider0;
        this.provider1 = provider1;
    }

    public static MembersInjector<MainActivity> create(Provider<CommonPreferenceManager> provider0, Provider<ModulesPresenter> provider1) {
        return new MainActivityMembersInjector(provider0, provider1);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectNavigator(instance, provider0.get());
        injectSessionManager(instance, provider1.get());
    }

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
