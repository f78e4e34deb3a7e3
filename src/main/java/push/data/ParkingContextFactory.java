/*
 * Builds a PushTokenRegistrarImpl from a DeviceTokenService and an Android Context. The factory
 * keeps the two providers, and get() resolves them in that order. It passes them to the static
 * provideInstance, which creates a new registrar on each call.
 */
package push.data;

import android.content.Context;

import javax.inject.Provider;
import pushapi.DeviceTokenService;
import dagger.internal.Factory;

public final class ParkingContextFactory implements Factory<PushTokenRegistrarImpl> {
  private final Provider<DeviceTokenService> deviceTokenServiceProvider;

  /**
   * The Context is whatever this provider yields; nothing here restricts it to an application or
   * an activity context.
   */
  private final Provider<Context> contextProvider;

  public ParkingContextFactory(Provider<DeviceTokenService> deviceTokenServiceProvider,
      Provider<Context> contextProvider) {
    this.deviceTokenServiceProvider = deviceTokenServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static ParkingContextFactory create(Provider<DeviceTokenService> deviceTokenServiceProvider,
      Provider<Context> contextProvider) {
    return new ParkingContextFactory(deviceTokenServiceProvider, contextProvider);
  }

  public static PushTokenRegistrarImpl provideInstance(DeviceTokenService deviceTokenService,
      Context context) {
    return new PushTokenRegistrarImpl(deviceTokenService, context);
  }

  @Override
  public PushTokenRegistrarImpl get() {
    return provideInstance(deviceTokenServiceProvider.get(), contextProvider.get());
  }
}
