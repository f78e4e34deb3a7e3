/*
 * Exposes a RemoteConfigImpl as the RemoteConfig interface through
 * TCSSDKModule.provideRemoteConfig. get() resolves the implementation from the provider and passes
 * it to the static provide, which calls the module and checks for null.
 */
package app.di7;

import firebase.remoteconfig.RemoteConfig;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import firebase.remoteconfig.RemoteConfigImpl;
import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<RemoteConfig> {
  private final TCSSDKModule module;

  private final Provider<RemoteConfigImpl> provider;

  public RemoteConfigFactory(TCSSDKModule module, Provider<RemoteConfigImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every call goes back to the provider before delegating.
   */
  @Override
  public RemoteConfig get() {
    return provide(module, provider.get());
  }

  public static RemoteConfigFactory create(TCSSDKModule module,
      Provider<RemoteConfigImpl> provider) {
    return new RemoteConfigFactory(module, provider)
        ;
  }

  /**
   * A null RemoteConfig from the module throws NullPointerException.
   */
  public static RemoteConfig provide(TCSSDKModule module, RemoteConfigImpl remoteConfig) {
    return Preconditions.checkNotNullFromProvides(
        module.provideRemoteConfig(remoteConfig));
  }
}
