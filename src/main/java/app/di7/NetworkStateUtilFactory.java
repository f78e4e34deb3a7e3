/*
 * Builds a NetworkStateUtil from an Android Context through TCSSDKModule.provideNetworkStateUtil.
 * get() takes the context from contextProvider and passes it to the static provide, which calls
 * the module and refuses null.
 */
package app.di7;

import android.content.Context;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkStateUtilFactory implements
    Factory<NetworkStateUtil> {
  private final TCSSDKModule module;

  private final Provider<Context> contextProvider;

  public NetworkStateUtilFactory(TCSSDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The context is re-read from the provider on every call before the module runs.
   */
  @Override
  public NetworkStateUtil get() {
    return provide(module, contextProvider.get());
  }

  public static NetworkStateUtilFactory create(TCSSDKModule module, Provider<Context> contextProvider) {
    return new NetworkStateUtilFactory(module, contextProvider)
        ;
  }

  /**
   * Whatever Context is passed goes to the module unchanged; a null NetworkStateUtil result throws
   * NullPointerException.
   */
  public static NetworkStateUtil provide(TCSSDKModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(
        module.provideNetworkStateUtil(context));
  }
}
