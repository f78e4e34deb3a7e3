/*
 * Exposes a NotificationsCenterComponent as a TCSNotificationsComponent through
 * ComponentModule.provideNotificationsComponent. get() resolves the component from the provider
 * and delegates to the static provide, which adds the null check on the module's result.
 */
package app.di7;

import app.components2.NotificationsCenterComponent;
import ch.tcs.android.tcsframework.components.TCSNotificationsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationsComponentFactory implements
    Factory<TCSNotificationsComponent> {
  private final ComponentModule module;

  private final Provider<NotificationsCenterComponent> provider;

  public NotificationsComponentFactory(ComponentModule module,
      Provider<NotificationsCenterComponent> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A fresh provider lookup happens per call; no instance is held by this factory.
   */
  @Override
  public TCSNotificationsComponent get() {
    return provide(module, provider.get());
  }

  public static NotificationsComponentFactory create(
      ComponentModule module,
      Provider<NotificationsCenterComponent> provider) {
    return new NotificationsComponentFactory(module, provider)
        ;
  }

  /**
   * Static so generated code can pass an already-resolved component; a null return from the module
   * throws NullPointerException.
   */
  public static TCSNotificationsComponent provide(
      ComponentModule module,
      NotificationsCenterComponent notificationsCenterComponent) {
    return Preconditions.checkNotNullFromProvides(
        module.provideNotificationsComponent(notificationsCenterComponent));
  }
}
