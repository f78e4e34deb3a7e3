/*
 * Sets three fields on a ParkingCheckInFragment that already exists. injectMembers() asks each
 * provider once and assigns the results through the static inject methods. Those methods can also
 * be called on their own with ready values.
 */
package parking.checkin;

import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAppState;

import ch.tcs.android.parking2020.ui.checkin.ParkingCheckInFragment;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingCheckInFragmentInjector implements MembersInjector<ParkingCheckInFragment> {
    private final Provider<TCSComponentsProvider> componentsProviderProvider;
    private final Provider<DialogPresenter> jobHelperProvider;
    private final Provider<ParkingAppState> userPreferenceManagerProvider;

    public ParkingCheckInFragmentInjector(Provider<TCSComponentsProvider> componentsProviderProvider, Provider<DialogPresenter> jobHelperProvider, Provider<ParkingAppState> userPreferenceManagerProvider) {
        this.componentsProviderProvider = componentsProviderProvider;
        this.jobHelperProvider = jobHelperProvider;
        this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    }

    @Override
    public void injectMembers(ParkingCheckInFragment instance) {
        // Fields are set in this order: components provider, dialog presenter, then app state. If
        // a provider throws, the fields set before it stay set and the later fields are left as
        // they were.
        injectComponentsProvider(instance, componentsProviderProvider.get());
        injectJobHelper(instance, jobHelperProvider.get());
        injectUserPreferenceManager(instance, userPreferenceManagerProvider.get());
    }

    /**
     * This class sits in a different package from the fragment, so the fields it writes must stay
     * public. Each call overwrites any value the field already held.
     */
    public static void injectComponentsProvider(ParkingCheckInFragment parkingCheckInFragment, TCSComponentsProvider componentsProvider) {
        parkingCheckInFragment.componentsProvider = componentsProvider;
    }

    public static void injectJobHelper(ParkingCheckInFragment parkingCheckInFragment, DialogPresenter jobHelper) {
        parkingCheckInFragment.jobHelper = jobHelper;
    }

    public static void injectUserPreferenceManager(ParkingCheckInFragment parkingCheckInFragment, ParkingAppState userPreferenceManager) {
        parkingCheckInFragment.userPreferenceManager = userPreferenceManager;
    }
}
