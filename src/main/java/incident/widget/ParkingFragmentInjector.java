/*
 * Assigns a BottomSearchBar to an IncidentListFragment's searchHelper field, replacing any earlier
 * value.
 */
package incident.widget;


import app.search2.BottomSearchBar;

public final class ParkingFragmentInjector {
  public static void injectTariffRepository(IncidentListFragment instance,
      BottomSearchBar tariffRepository) {
    instance.searchHelper = tariffRepository;
  }
}
