package app.newsdetails.injection;

import app.analytics.screens.ModuleScreenTracker;
import app.dialog2.AlertDialogHelper;
import app.links.ExternalLinkHandler;
import app.links.NewsUrlBuilder;
import app.presentation.details.ParkingDetailsPresenter;
import ch.tcs.android.newsmodule.presentation.details.NewsDetailsActivity;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;

/**
 * Field setters for NewsDetailsActivity; parameter names are mismatched with their types and
 * target fields, so go by the assignment.
 */
public final class NewsDetailsActivityMembersInjector {
  public static void injectPresenter(NewsDetailsActivity instance, ModuleScreenTracker presenter) {
    // A ModuleScreenTracker passed as "presenter" fills analyticsTracker, not presenter.
    instance.analyticsTracker = presenter;
  }

  public static void injectViewModel(NewsDetailsActivity instance, AlertDialogHelper viewModel) {
    instance.dialogHelper = viewModel;
  }

  public static void injectTracker(NewsDetailsActivity instance, NewsUrlBuilder tracker) {
    instance.newsUrlUtils = tracker;
  }

  public static void injectNetworkStateUtil(NewsDetailsActivity instance,
      NetworkStateUtil networkStateUtil) {
    instance.networkUtils = networkStateUtil;
  }

  public static void injectRouter(NewsDetailsActivity instance, ParkingDetailsPresenter router) {
    // The actual presenter field takes a ParkingDetailsPresenter passed as "router".
    instance.presenter = router;
  }

  public static void injectNavigator(NewsDetailsActivity instance,
      ExternalLinkHandler navigator) {
    instance.urlProcessing = navigator;
  }
}
