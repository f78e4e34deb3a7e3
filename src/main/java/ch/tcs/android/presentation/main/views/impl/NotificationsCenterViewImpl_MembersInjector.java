/*
 * A Dagger members injector for NotificationsCenterViewImpl. injectMembers gets one presenter and
 * one SwipeDeleteAnimator from their providers and assigns them to the view's presenter and
 * swipeToDeleteUtils fields, presenter first. The static inject methods each make one assignment
 * alone, and create wraps the two providers.
 */
package ch.tcs.android.presentation.main.views.impl;

import app.deviceinfo.SwipeDeleteAnimator;
import dagger.MembersInjector;
import javax.inject.Provider;
import obremex.NotificationItemPresenter;

/**
 * Sets the notification centre view's presenter and swipe animator.
 */
public final class NotificationsCenterViewImpl_MembersInjector implements MembersInjector<NotificationsCenterViewImpl> {
  private final Provider<NotificationItemPresenter> presenterProvider;
  private final Provider<SwipeDeleteAnimator> swipeToDeleteUtilsProvider;

  public NotificationsCenterViewImpl_MembersInjector(Provider<NotificationItemPresenter> presenterProvider, Provider<SwipeDeleteAnimator> swipeToDeleteUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.swipeToDeleteUtilsProvider = swipeToDeleteUtilsProvider;
  }

  public static MembersInjector<NotificationsCenterViewImpl> create(Provider<NotificationItemPresenter> presenterProvider, Provider<SwipeDeleteAnimator> swipeToDeleteUtilsProvider) {
    return new NotificationsCenterViewImpl_MembersInjector(presenterProvider, swipeToDeleteUtilsProvider);
  }

  @Override
  public void injectMembers(NotificationsCenterViewImpl instance) {
    injectPresenter(instance, presenterProvider.get());
    // Both providers are asked again on every injection, so what two views share depends on each
    // provider's scope.
    injectSwipeToDeleteUtils(instance, swipeToDeleteUtilsProvider.get());
  }

  public static void injectPresenter(NotificationsCenterViewImpl instance, NotificationItemPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSwipeToDeleteUtils(NotificationsCenterViewImpl instance, SwipeDeleteAnimator swipeToDeleteUtils) {
    instance.swipeToDeleteUtils = swipeToDeleteUtils;
  }
}
