/*
 * Builds a NetworkStateUtil through AppModule.provideNetworkStateUtil, passing the Context
 * resolved from contextProvider. get() resolves the context first and then calls the static
 * provider method, which throws if the module returns null.
 */
package app.di;

import android.content.Context;

import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkStateUtilFactory implements Factory<NetworkStateUtil> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NetworkStateUtilFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkStateUtilFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new NetworkStateUtilFactory(module, contextProvider);
  }

  public static NetworkStateUtil provideNetworkStateUtil(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateUtil(context));
  }

  @Override
  public NetworkStateUtil get() {
    // A new context lookup and module call happen on each invocation; this class keeps no instance
    // between calls.
    return provideNetworkStateUtil(module, contextProvider.get());
  }
}
