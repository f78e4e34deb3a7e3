/*
 * A Dagger factory that builds a NetworkChangeReceiver from a NetworkStateUtil provider; get asks
 * the provider again each time, and newInstance builds from an instance already at hand.
 */
package receivers;

import ch.tcs.android.modulebase.misc.broadcastreceivers.NetworkChangeReceiver;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkChangeReceiverFactory implements Factory<NetworkChangeReceiver> {
  private final Provider<NetworkStateUtil> networkUtilsProvider;

  public NetworkChangeReceiverFactory(Provider<NetworkStateUtil> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public NetworkChangeReceiver get() {
    // Each call returns a new receiver with whatever NetworkStateUtil the provider gives at that
    // moment.
    return newInstance(networkUtilsProvider.get());
  }

  public static NetworkChangeReceiverFactory create(Provider<NetworkStateUtil> networkUtilsProvider) {
    return new NetworkChangeReceiverFactory(networkUtilsProvider);
  }

  /**
   * Bypasses the provider; callers must pass the NetworkStateUtil themselves.
   */
  public static NetworkChangeReceiver newInstance(NetworkStateUtil networkUtils) {
    return new NetworkChangeReceiver(networkUtils);
  }
}
