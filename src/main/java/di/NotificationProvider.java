/*
 * Builds a NotificationPayloadHandler from a PushNotificationHandler through
 * AppModule.provideSystemNotificationsManager. get() resolves the push handler from the injected
 * Provider. The static provideNotification then makes the module call and rejects null with
 * NullPointerException. Nothing is retained, so repeated get() calls go back to the module.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.PushNotificationHandler;
import javax.inject.Provider;
import app.notifications2.NotificationPayloadHandler;

public final class NotificationProvider implements Factory<NotificationPayloadHandler> {
  private final AppModule module;

  private final Provider<PushNotificationHandler> provider;

  public NotificationProvider(AppModule module,
      Provider<PushNotificationHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NotificationProvider create(AppModule module,
      Provider<PushNotificationHandler> provider) {
    return new NotificationProvider(module, provider);
  }

  /**
   * Usable without a factory instance when the handler is already at hand.
   */
  public static NotificationPayloadHandler provideNotification(AppModule instance,
      PushNotificationHandler pushNotificationHandler) {
    return Preconditions.checkNotNull(
        instance.provideSystemNotificationsManager(pushNotificationHandler));
  }

  @Override
  public NotificationPayloadHandler get() {
    return provideNotification(module, provider.get());
  }
}
