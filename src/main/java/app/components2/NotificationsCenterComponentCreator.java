/*
 * Builds a NotificationsCenterComponent around a NotificationsStore in Dagger's factory form.
 * create() stores the provider, get() takes a store from it, and newInstance passes it to the
 * constructor.
 */
package app.components2;

import app.storage.NotificationsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the notifications centre component the modules get.
 */
public final class NotificationsCenterComponentCreator implements Factory<NotificationsCenterComponent> {
  private final Provider<NotificationsStore> notificationsStorageProvider;

  public NotificationsCenterComponentCreator(Provider<NotificationsStore> notificationsStorageProvider) {
    this.notificationsStorageProvider = notificationsStorageProvider;
  }

  @Override
  public NotificationsCenterComponent get() {
    // Asked at each get(); components made by two calls share a store only when the provider
    // returns the same one.
    return newInstance(notificationsStorageProvider.get());
  }

  public static NotificationsCenterComponentCreator create(Provider<NotificationsStore> notificationsStorageProvider) {
    return new NotificationsCenterComponentCreator(notificationsStorageProvider);
  }

  public static NotificationsCenterComponent newInstance(NotificationsStore notificationsStorage) {
    return new NotificationsCenterComponent(notificationsStorage);
  }
}
