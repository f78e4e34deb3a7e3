/*
 * Writes the map controller and the card's view model into the dashboard map's public fields. Each
 * call sets one field, and neither write depends on the other.
 */
package injection;

import ch.tcs.android.traffic2020.ui.card.TrafficCardMapController;
import ch.tcs.android.traffic2020.ui.card.TrafficDashboardMap;
import traffic.TrafficCardViewModel;

/** Writes the injected fields of the map on the traffic dashboard card. */
public final class TrafficDashboardInjector {
  private TrafficDashboardInjector() {}

  public static void injectMapController(TrafficDashboardMap instance, TrafficCardMapController mapController) {
    instance.mapController = mapController;
  }

  /**
   * The map takes the same TrafficCardViewModel type as the card view, so the graph can hand both
   * the same instance.
   */
  public static void injectViewModel(TrafficDashboardMap instance, TrafficCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
