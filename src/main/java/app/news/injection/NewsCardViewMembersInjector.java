package app.news.injection;

import app.links.NewsUrlBuilder;
import app.news.NewsListPresenter;

import ch.tcs.android.newsmodule.presentation.card.view.NewsCardViewImpl;


/**
 * Assigns fields directly on the view, so those fields must stay accessible from this package.
 */
public final class NewsCardViewMembersInjector {
  /**
   * Despite the name, this sets the view's newUrlUtils field to the URL builder.
   */
  public static void injectPresenter(NewsCardViewImpl instance,
      NewsUrlBuilder newsUrlBuilder) {
    instance.newUrlUtils = newsUrlBuilder;
  }

  /**
   * Despite the name, this sets the view's presenter field.
   */
  public static void injectFormatter(NewsCardViewImpl instance,
      NewsListPresenter newsCardPresenter) {
    instance.presenter = newsCardPresenter;
  }
}
