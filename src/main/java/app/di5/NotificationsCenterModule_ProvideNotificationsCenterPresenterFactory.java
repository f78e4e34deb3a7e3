/*
 * Exposes menu.NotificationCenterPresenter as the NotificationItemPresenter via
 * NotificationsCenterModule.provideNotificationsCenterPresenter; ActivityComponent.add takes the
 * same NotificationsCenterModule type. get() pulls the presenter from its provider on every call
 * and passes it through without caching.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import menu.NotificationCenterPresenter;
import obremex.NotificationItemPresenter;

/**
 * Hands the notification centre presenter on as its NotificationItemPresenter.
 */
public final class NotificationsCenterModule_ProvideNotificationsCenterPresenterFactory implements Factory<NotificationItemPresenter> {
  private final NotificationsCenterModule module;
  /**
   * This is menu.NotificationCenterPresenter, distinct from the app.notifications type of the same
   * simple name that ActivityModule2 turns into a SwipeMenuListener; the import decides which one
   * is meant.
   */
  private final Provider<NotificationCenterPresenter> notificationsCenterViewPresenterProvider;

  public NotificationsCenterModule_ProvideNotificationsCenterPresenterFactory(NotificationsCenterModule module, Provider<NotificationCenterPresenter> notificationsCenterViewPresenterProvider) {
    this.module = module;
    this.notificationsCenterViewPresenterProvider = notificationsCenterViewPresenterProvider;
  }

  @Override
  public NotificationItemPresenter get() {
    return provideNotificationsCenterPresenter(module, notificationsCenterViewPresenterProvider.get());
  }

  public static NotificationsCenterModule_ProvideNotificationsCenterPresenterFactory create(NotificationsCenterModule module, Provider<NotificationCenterPresenter> notificationsCenterViewPresenterProvider) {
    return new NotificationsCenterModule_ProvideNotificationsCenterPresenterFactory(module, notificationsCenterViewPresenterProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static NotificationItemPresenter provideNotificationsCenterPresenter(NotificationsCenterModule instance, NotificationCenterPresenter notificationsCenterViewPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsCenterPresenter(notificationsCenterViewPresenter));
  }
}
