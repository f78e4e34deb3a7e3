/*
 * Exposes PushTokenRegistrarImpl as PushTokenRegistrar. The implementation from serviceProvider
 * goes to PushBindingModule's bindPushSchedule, and what that returns is what gets injected. It is
 * fetched on every get, before the module call, and a null result throws NullPointerException.
 */
package modules;

import app.push.di.PushBindingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import push.data.PushTokenRegistrar;
import push.data.PushTokenRegistrarImpl;

public final class PushBindingModule_BindPushTokenRegistrarFactory implements Factory<PushTokenRegistrar> {
  private final PushBindingModule module;
  private final Provider<PushTokenRegistrarImpl> serviceProvider;

  public PushBindingModule_BindPushTokenRegistrarFactory(PushBindingModule module, Provider<PushTokenRegistrarImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PushTokenRegistrar get() {
    return bindPushTokenRegistrar(module, serviceProvider.get());
  }

  public static PushBindingModule_BindPushTokenRegistrarFactory create(PushBindingModule module, Provider<PushTokenRegistrarImpl> serviceProvider) {
    return new PushBindingModule_BindPushTokenRegistrarFactory(module, serviceProvider);
  }

  /**
   * Static form for callers that already hold the implementation.
   */
  public static PushTokenRegistrar bindPushTokenRegistrar(PushBindingModule instance, PushTokenRegistrarImpl service) {
    return Preconditions.checkNotNullFromProvides(instance.bindPushSchedule(service));
  }
}
