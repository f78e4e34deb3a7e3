/*
 * Field-injection helpers for NewsCardViewImpl. Each static method assigns one dependency straight
 * into a field of the given view. Because the view lives in another package, those fields must be
 * public.
 */
package app.news.injection;

import app.links.NewsUrlBuilder;
import app.news.NewsListPresenter;

import ch.tcs.android.newsmodule.presentation.card.view.NewsCardViewImpl;


public final class NewsCardViewMembersInjector {
  public static void injectNewUrlUtils(NewsCardViewImpl instance,
      NewsUrlBuilder newsUrlBuilder) {
    instance.newUrlUtils = newsUrlBuilder;
  }

  public static void injectPresenter(NewsCardViewImpl instance,
      NewsListPresenter newsCardPresenter) {
    instance.presenter = newsCardPresenter;
  }
}
