/*
 * Supplies PushSubscriptions by passing the PushGroupManager from its Provider to AppModule's
 * bindPushComponent. The manager is fetched on every get, before the module call. A null result
 * throws NullPointerException.
 */
package modules;

import app.push.di.AppModule;
import app.push3.PushGroupManager;
import app.push3.PushSubscriptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidePushSubscriptionsFactory implements Factory<PushSubscriptions> {
  private final AppModule module;
  private final Provider<PushGroupManager> componentProvider;

  public AppModule_ProvidePushSubscriptionsFactory(AppModule module, Provider<PushGroupManager> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public PushSubscriptions get() {
    return providePushSubscriptions(module, componentProvider.get());
  }

  public static AppModule_ProvidePushSubscriptionsFactory create(AppModule module, Provider<PushGroupManager> componentProvider) {
    return new AppModule_ProvidePushSubscriptionsFactory(module, componentProvider);
  }

  /**
   * The static form lets a caller that already holds the manager skip the Provider.
   */
  public static PushSubscriptions providePushSubscriptions(AppModule instance, PushGroupManager component) {
    return Preconditions.checkNotNullFromProvides(instance.bindPushComponent(component));
  }
}
