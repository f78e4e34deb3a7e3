package incident.widget;

import dagger.MembersInjector;

import app.search2.BottomSearchBar;

/**
 * Setter name and field name differ; the value goes into searchHelper.
 */
public final class ParkingFragmentInjector implements MembersInjector<IncidentListFragment> {
  public static void injectTariffRepository(IncidentListFragment instance,
      BottomSearchBar tariffRepository) {
    instance.searchHelper = tariffRepository;
  }
}
