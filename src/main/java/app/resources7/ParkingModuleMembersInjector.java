/*
 * Static setters that each write one dependency straight into a field of a ParkingModule, with no
 * null check.
 */
package app.resources7;

import ch.tcs.android.parking2020.ParkingModule;

import app.login.PaymentPresenter;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingScreenPreferences;
import injector.MembersInjector;

public final class ParkingModuleMembersInjector implements MembersInjector<ParkingModule> {

    public static void setLocationService(ParkingModule mapFragment, PaymentPresenter presenter) {
        // Setter names differ from the fields written: the PaymentPresenter goes into
        // parkingSessionsUseCase, and the next two fill tutorialPreferenceManager and
        // userPreferenceManager.
        mapFragment.parkingSessionsUseCase = presenter;
    }

    public static void setParkingService(ParkingModule mapFragment, ParkingScreenPreferences preferences) {
        mapFragment.tutorialPreferenceManager = preferences;
    }

    public static void setPricingService(ParkingModule mapFragment, ParkingAppState appState) {
        mapFragment.userPreferenceManager = appState;
    }
}
