/*
 * Produces a NotificationCenter from a NotificationsCenter; these two types sit in different
 * packages and their names differ by one letter. get() fetches the NotificationsCenter from its
 * Provider. The static providePreferences passes it to AppModule.provideNotificationsCenterManager
 * and throws NullPointerException on a null result.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.NotificationsCenter;
import javax.inject.Provider;
import app.notifications2.NotificationCenter;

public final class PreferencesProvider implements Factory<NotificationCenter> {
  private final AppModule module;

  private final Provider<NotificationsCenter> provider;

  public PreferencesProvider(AppModule module, Provider<NotificationsCenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PreferencesProvider create(AppModule module,
      Provider<NotificationsCenter> provider) {
    return new PreferencesProvider(module, provider);
  }

  /**
   * Takes the app.di2 type and returns the app.notifications2 type.
   */
  public static NotificationCenter providePreferences(AppModule instance,
      NotificationsCenter notificationsCenter) {
    return Preconditions.checkNotNull(
        instance.provideNotificationsCenterManager(notificationsCenter));
  }

  @Override
  public NotificationCenter get() {
    return providePreferences(module, provider.get());
  }
}
