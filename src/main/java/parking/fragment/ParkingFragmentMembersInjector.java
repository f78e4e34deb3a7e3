/*
 * Static helpers that write a ViewModelProvider.Factory and a ParkingAnalyticsTracker straight
 * into the matching fields of a BaseParkingFragment. The two calls are independent and may come in
 * any order.
 */
package parking.fragment;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.parking.map2.ParkingAnalyticsTracker;
import di.injector.MembersInjector;

public final class ParkingFragmentMembersInjector<VB extends ViewBinding> implements MembersInjector<BaseParkingFragment<VB>> {
  public static <VB extends ViewBinding> void injectViewModelFactory(
      BaseParkingFragment<VB> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <VB extends ViewBinding> void injectParkingAnalyticsTracker(
      BaseParkingFragment<VB> instance, ParkingAnalyticsTracker parkingAnalyticsTracker) {
    instance.parkingAnalyticsTracker = parkingAnalyticsTracker;
  }
}
