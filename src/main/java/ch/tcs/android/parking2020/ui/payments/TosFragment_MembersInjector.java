/*
 * Fills five fields of a TosFragment that has already been created. The view model factory and the
 * analytics tracker are set through the shared ParkingFragmentMembersInjector helpers. The user
 * preference manager, navigator and config URLs are set through this class's own static setters.
 * Each injectMembers call reads every provider once.
 */
package ch.tcs.android.parking2020.ui.payments;

import androidx.lifecycle.ViewModelProvider;

import app.parking3.RemoteConfigUrls;

import injectors.MembersInjector;

import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingAppState;

import parking.fragment.ParkingFragmentMembersInjector;

import providers.Provider2;

import app.navigation.ParkingNavigator;

public final class TosFragment_MembersInjector implements MembersInjector<TosFragment> {
  /**
   * Supplies the androidx ViewModelProvider.Factory that the fragment receives through the shared
   * injector.
   */
  private final Provider2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider;

  private final Provider2<ParkingAppState> userPreferenceManagerProvider;

  private final Provider2<ParkingNavigator> navigatorProvider;

  private final Provider2<RemoteConfigUrls> firebaseConfigUrlsProvider;

  public TosFragment_MembersInjector(Provider2<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider,
      Provider2<ParkingAppState> userPreferenceManagerProvider,
      Provider2<ParkingNavigator> navigatorProvider,
      Provider2<RemoteConfigUrls> firebaseConfigUrlsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.parkingAnalyticsTrackerProvider = parkingAnalyticsTrackerProvider;
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.firebaseConfigUrlsProvider = firebaseConfigUrlsProvider;
  }

  @Override
  public void injectMembers(TosFragment instance) {
    // The two shared fields are set first, then the three fragment-specific ones. No setter reads
    // another field, so the order only decides the order in which the providers are called.
    ParkingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ParkingFragmentMembersInjector.injectParkingAnalyticsTracker(instance, parkingAnalyticsTrackerProvider.get());
    injectUserPreferenceManager(instance, userPreferenceManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFirebaseConfigUrlsProvider(instance, firebaseConfigUrlsProvider.get());
  }

  /**
   * Returns the injector as the MembersInjector interface. Callers hold only injectMembers, while
   * the static setters stay reachable by class name.
   */
  public static MembersInjector<TosFragment> create(
      Provider2<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider2<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider,
      Provider2<ParkingAppState> userPreferenceManagerProvider,
      Provider2<ParkingNavigator> navigatorProvider,
      Provider2<RemoteConfigUrls> firebaseConfigUrlsProvider) {
    return new TosFragment_MembersInjector(viewModelFactoryProvider, parkingAnalyticsTrackerProvider, userPreferenceManagerProvider, navigatorProvider, firebaseConfigUrlsProvider);
  }

  /**
   * The field named firebaseConfigUrlsProvider holds a RemoteConfigUrls value, not a provider.
   */
  public static void injectFirebaseConfigUrlsProvider(TosFragment instance,
      RemoteConfigUrls firebaseConfigUrlsProvider) {
    instance.firebaseConfigUrlsProvider = firebaseConfigUrlsProvider;
  }

  /**
   * Assigns straight to the field and overwrites any navigator set earlier.
   */
  public static void injectNavigator(TosFragment instance, ParkingNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The userPreferenceManager field takes a ParkingAppState value, the same type used under that
   * name in the view model factories.
   */
  public static void injectUserPreferenceManager(TosFragment instance,
      ParkingAppState userPreferenceManager) {
    instance.userPreferenceManager = userPreferenceManager;
  }
}
