/*
 * Writes the view model, the components provider and the keep-screen-on manager straight into the
 * card view's fields. These fields live in another package, so they must be public for the writes
 * to compile. Each method sets one field, and the fields keep their prior values until the methods
 * run.
 */
package injection;

import app.screen.KeepScreenOnManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import ch.tcs.android.traffic2020.ui.card.TrafficCardView;
import traffic.TrafficCardViewModel;

/** Writes the injected fields of the traffic dashboard card. */
public final class TrafficCardViewInjector {
  /**
   * No instances; the class only holds the static writers.
   */
  private TrafficCardViewInjector() {}

  public static void injectViewModel(TrafficCardView instance, TrafficCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectComponentsProvider(TrafficCardView instance, TCSComponentsProvider componentsProvider) {
    instance.componentsProvider = componentsProvider;
  }

  public static void injectKeepScreenOnManager(TrafficCardView instance, KeepScreenOnManager keepScreenOnManager) {
    instance.keepScreenOnManager = keepScreenOnManager;
  }
}
