/*
 * Exposes NotificationsCenterStorage as NotificationsStore via TCSSDKModule.provideStorage. get()
 * resolves the storage from the provider and passes it to the static provide, which calls the
 * module and rejects a null store.
 */
package app.di7;

import app.storage.NotificationsStore;
import app.storage2.NotificationsCenterStorage;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationsStoreFactory implements Factory<NotificationsStore> {
  private final TCSSDKModule module;

  private final Provider<NotificationsCenterStorage> provider;

  public NotificationsStoreFactory(TCSSDKModule module,
      Provider<NotificationsCenterStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Resolves the storage anew on each call before delegating.
   */
  @Override
  public NotificationsStore get() {
    return provide(module, provider.get());
  }

  public static NotificationsStoreFactory create(TCSSDKModule module,
      Provider<NotificationsCenterStorage> provider) {
    return new NotificationsStoreFactory(module, provider)
        ;
  }

  /**
   * The module method is provideStorage; a null NotificationsStore from it raises
   * NullPointerException.
   */
  public static NotificationsStore provide(TCSSDKModule module,
      NotificationsCenterStorage storage) {
    return Preconditions.checkNotNullFromProvides(
        module.provideStorage(storage));
  }
}
