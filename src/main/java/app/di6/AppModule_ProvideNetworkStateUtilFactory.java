/*
 * Builds the NetworkStateUtil from a Context via AppModule.provideNetworkStateUtil. Each get()
 * asks contextProvider for the Context before calling the module, so which Context the utility
 * holds depends on what that provider binds.
 */
package app.di6;

import android.content.Context;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the NetworkStateUtil.
 */
public final class AppModule_ProvideNetworkStateUtilFactory implements Factory<NetworkStateUtil> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkStateUtilFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateUtil get() {
    return provideNetworkStateUtil(module, contextProvider.get());
  }

  public static AppModule_ProvideNetworkStateUtilFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkStateUtilFactory(module, contextProvider);
  }

  /**
   * A null from the module raises NullPointerException rather than being injected.
   */
  public static NetworkStateUtil provideNetworkStateUtil(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateUtil(context));
  }
}
