/*
 * Exposes DeviceTokenServiceImpl as the DeviceTokenService interface. get obtains the
 * implementation from its Provider and passes it through PushBindingModule's bindPushApi, so the
 * graph hands out the interface type. Each get resolves the implementation again, and a null from
 * the module throws NullPointerException.
 */
package modules;

import app.push.di.PushBindingModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pushapi.DeviceTokenService;
import pushapi.DeviceTokenServiceImpl;

public final class PushBindingModule_BindPushApiFactory implements Factory<DeviceTokenService> {
  private final PushBindingModule module;
  private final Provider<DeviceTokenServiceImpl> serviceProvider;

  public PushBindingModule_BindPushApiFactory(PushBindingModule module, Provider<DeviceTokenServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeviceTokenService get() {
    return bindPushApi(module, serviceProvider.get());
  }

  public static PushBindingModule_BindPushApiFactory create(PushBindingModule module, Provider<DeviceTokenServiceImpl> serviceProvider) {
    return new PushBindingModule_BindPushApiFactory(module, serviceProvider);
  }

  public static DeviceTokenService bindPushApi(PushBindingModule instance, DeviceTokenServiceImpl service) {
    return Preconditions.checkNotNullFromProvides(instance.bindPushApi(service));
  }
}
