/*
 * Gives NewsDetailsActivity its dependencies by writing each one into a public field of the
 * activity, one static setter per field, with no checks or ordering between setters.
 */
package app.newsdetails.injection;

import app.analytics.screens.ModuleScreenTracker;
import app.dialog2.AlertDialogHelper;
import app.links.ExternalLinkHandler;
import app.links.NewsUrlBuilder;
import app.presentation.details.ParkingDetailsPresenter;
import ch.tcs.android.newsmodule.presentation.details.NewsDetailsActivity;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;

/**
 * Field setters for NewsDetailsActivity.
 */
public final class NewsDetailsActivityMembersInjector {
  /**
   * Setters can run in any order; each only overwrites its own field, and a null argument is
   * stored as is.
   */
  public static void injectAnalyticsTracker(NewsDetailsActivity instance, ModuleScreenTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectDialogHelper(NewsDetailsActivity instance, AlertDialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectNewsUrlUtils(NewsDetailsActivity instance, NewsUrlBuilder newsUrlUtils) {
    instance.newsUrlUtils = newsUrlUtils;
  }

  /**
   * The method name and the field it writes differ: the NetworkStateUtil lands in networkUtils.
   */
  public static void injectNetworkStateUtil(NewsDetailsActivity instance,
      NetworkStateUtil networkStateUtil) {
    instance.networkUtils = networkStateUtil;
  }

  public static void injectPresenter(NewsDetailsActivity instance, ParkingDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUrlProcessing(NewsDetailsActivity instance,
      ExternalLinkHandler urlProcessing) {
    instance.urlProcessing = urlProcessing;
  }
}
