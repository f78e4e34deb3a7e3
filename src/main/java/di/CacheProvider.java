/*
 * Produces an AppInfoNotificationRepository from an AppInfoNotificationCache. get() fetches the
 * cache from its Provider and passes it through the static provideCache to
 * AppModule.provideAppInfoNotificationRepository. Each call reaches the module again, since no
 * repository is held here.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.AppInfoNotificationCache;
import javax.inject.Provider;
import app.notifications2.AppInfoNotificationRepository;

public final class CacheProvider implements Factory<AppInfoNotificationRepository> {
  private final AppModule module;

  private final Provider<AppInfoNotificationCache> provider;

  public CacheProvider(AppModule module,
      Provider<AppInfoNotificationCache> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CacheProvider create(AppModule module,
      Provider<AppInfoNotificationCache> provider) {
    return new CacheProvider(module, provider);
  }

  /**
   * checkNotNull requires that the module never hands back null; if it does, a
   * NullPointerException is thrown instead.
   */
  public static AppInfoNotificationRepository provideCache(AppModule instance,
      AppInfoNotificationCache notificationCache) {
    return Preconditions.checkNotNull(
        instance.provideAppInfoNotificationRepository(notificationCache));
  }

  @Override
  public AppInfoNotificationRepository get() {
    return provideCache(module, provider.get());
  }
}
