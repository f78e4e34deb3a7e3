/*
 * Provides PushManager from CoreModule.provideManager, giving it a PushGroupManager pulled from
 * its provider on every get(). Nothing is cached here, so sharing of either object follows their
 * own bindings. A null PushManager from the module throws NullPointerException.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import news.notifications.PushManager;
import push.groups.PushGroupManager;

public final class PushManagerFactory implements Factory<PushManager> {
  private final CoreModule module;
  private final Provider<PushGroupManager> managerProvider;

  public PushManagerFactory(CoreModule module, Provider<PushGroupManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PushManager get() {
    return provideManager(module, managerProvider.get());
  }

  public static PushManagerFactory create(CoreModule module, Provider<PushGroupManager> managerProvider) {
    return new PushManagerFactory(module, managerProvider);
  }

  public static PushManager provideManager(CoreModule instance, PushGroupManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideManager(manager));
  }
}
