/*
 * Turns an InAppNotificationsProvider into the graph's NotificationListener by handing it to
 * AppModule.provideNotificationsCenterUtils. Nothing is cached here: every get() fetches the
 * provider and calls the module again, so any reuse depends on whatever wraps this factory.
 */
package app.di6;

import app.deviceinfo.NotificationListener;
import app.notifications.InAppNotificationsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the in-app notifications provider on as the NotificationListener.
 */
public final class AppModule_ProvideNotificationsCenterUtilsFactory implements Factory<NotificationListener> {
  private final AppModule module;
  private final Provider<InAppNotificationsProvider> notificationsCenterItemsUtilProvider;

  public AppModule_ProvideNotificationsCenterUtilsFactory(AppModule module, Provider<InAppNotificationsProvider> notificationsCenterItemsUtilProvider) {
    this.module = module;
    this.notificationsCenterItemsUtilProvider = notificationsCenterItemsUtilProvider;
  }

  @Override
  public NotificationListener get() {
    // The dependency is resolved when get() runs, not when the factory is constructed.
    return provideNotificationsCenterUtils(module, notificationsCenterItemsUtilProvider.get());
  }

  public static AppModule_ProvideNotificationsCenterUtilsFactory create(AppModule module, Provider<InAppNotificationsProvider> notificationsCenterItemsUtilProvider) {
    return new AppModule_ProvideNotificationsCenterUtilsFactory(module, notificationsCenterItemsUtilProvider);
  }

  public static NotificationListener provideNotificationsCenterUtils(AppModule instance, InAppNotificationsProvider notificationsCenterItemsUtil) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null listener.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsCenterUtils(notificationsCenterItemsUtil));
  }
}
