/*
 * A Dagger factory that builds a DeviceTokenServiceImpl from a Context provider, asking the
 * provider again on every get.
 */
package pushapi;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceTokenServiceImpl_Factory implements Factory<DeviceTokenServiceImpl> {
  private final Provider<Context> contextProvider;

  public DeviceTokenServiceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceTokenServiceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceTokenServiceImpl_Factory create(Provider<Context> contextProvider) {
    return new DeviceTokenServiceImpl_Factory(contextProvider);
  }

  /**
   * For callers that already hold a Context and need no provider.
   */
  public static DeviceTokenServiceImpl newInstance(Context context) {
    return new DeviceTokenServiceImpl(context);
  }
}
