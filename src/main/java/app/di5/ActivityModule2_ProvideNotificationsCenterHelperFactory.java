/*
 * Exposes an app.notifications.NotificationCenterPresenter as a SwipeMenuListener via
 * ActivityModule2.provideNotificationsCenterHelper. get() fetches the presenter from its provider
 * each time and never caches the result, so any sharing comes from the provider's scope.
 */
package app.di5;

import app.deviceinfo.SwipeMenuListener;
import app.notifications.NotificationCenterPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the notification centre's swipe presenter on as its SwipeMenuListener.
 */
public final class ActivityModule2_ProvideNotificationsCenterHelperFactory implements Factory<SwipeMenuListener> {
  private final ActivityModule2 module;
  /**
   * This NotificationCenterPresenter is the app.notifications type, distinct from the
   * menu.NotificationCenterPresenter that the NotificationsCenterModule factory consumes.
   */
  private final Provider<NotificationCenterPresenter> notificationsCenterHelperProvider;

  public ActivityModule2_ProvideNotificationsCenterHelperFactory(ActivityModule2 module, Provider<NotificationCenterPresenter> notificationsCenterHelperProvider) {
    this.module = module;
    this.notificationsCenterHelperProvider = notificationsCenterHelperProvider;
  }

  @Override
  public SwipeMenuListener get() {
    return provideNotificationsCenterHelper(module, notificationsCenterHelperProvider.get());
  }

  public static ActivityModule2_ProvideNotificationsCenterHelperFactory create(ActivityModule2 module, Provider<NotificationCenterPresenter> notificationsCenterHelperProvider) {
    return new ActivityModule2_ProvideNotificationsCenterHelperFactory(module, notificationsCenterHelperProvider);
  }

  /**
   * A null from the module becomes a NullPointerException, never a null listener.
   */
  public static SwipeMenuListener provideNotificationsCenterHelper(ActivityModule2 instance, NotificationCenterPresenter notificationsCenterHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsCenterHelper(notificationsCenterHelper));
  }
}
