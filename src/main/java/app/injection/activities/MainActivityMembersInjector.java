/*
 * Fills two fields of a MainActivity, commonPreferenceManager and mainActivityPresenter, from two
 * Providers. injectMembers fetches each value and assigns it through a static helper: the
 * preference manager first, then the presenter. The helpers can also be called on their own with
 * ready values. No null checks are made, so a null from a Provider is stored as it is.
 */
package app.injection.activities;

import javax.inject.Provider;

import obremex.ModulesPresenter;
import app.contracts.CommonPreferenceManager;

import ch.tcs.android.presentation.main.activities.MainActivity;

import dagger.MembersInjector;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<CommonPreferenceManager> commonPreferenceManagerProvider;
    private final Provider<ModulesPresenter> modulesPresenterProvider;

    public MainActivityMembersInjector(Provider<CommonPreferenceManager> commonPreferenceManagerProvider, Provider<ModulesPresenter> modulesPresenterProvider) {
        this.commonPreferenceManagerProvider = commonPreferenceManagerProvider;
        this.modulesPresenterProvider = modulesPresenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<CommonPreferenceManager> commonPreferenceManagerProvider, Provider<ModulesPresenter> modulesPresenterProvider) {
        return new MainActivityMembersInjector(commonPreferenceManagerProvider, modulesPresenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectCommonPreferenceManager(instance, commonPreferenceManagerProvider.get());
        // The presenter is assigned after the preference manager. If modulesPresenterProvider.get
        // throws, the activity is left with only commonPreferenceManager set.
        injectMainActivityPresenter(instance, modulesPresenterProvider.get());
    }

    public static void injectCommonPreferenceManager(MainActivity instance, CommonPreferenceManager commonPreferenceManager) {
        instance.commonPreferenceManager = commonPreferenceManager;
    }

    public static void injectMainActivityPresenter(MainActivity instance,
                                            ModulesPresenter mainActivityPresenter) {
        instance.mainActivityPresenter = mainActivityPresenter;
    }
}
