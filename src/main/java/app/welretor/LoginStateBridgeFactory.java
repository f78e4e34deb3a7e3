/*
 * Dagger factory for JwtValidator. On each call, get() takes the metadata loader, the
 * network-state helper and the token mapper from their providers and passes them, in that order,
 * to newInstance, which calls the JwtValidator constructor. create bundles the three providers
 * into a factory; newInstance builds a validator from values already at hand.
 */
package app.welretor;

import app.auth.JwtValidator;
import azure.auth.AzureMetaConfigLoader;
import azure.mapping.AzureMapper;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the JwtValidator, which checks tokens against the identity provider's keys.
 */
public final class LoginStateBridgeFactory implements Factory<JwtValidator> {
  private final Provider<AzureMetaConfigLoader> configLoaderProvider;

  private final Provider<NetworkStateUtil> networkStateProvider;

  private final Provider<AzureMapper> tokenMapperProvider;

  public LoginStateBridgeFactory(Provider<AzureMetaConfigLoader> configLoaderProvider, Provider<NetworkStateUtil> networkStateProvider, Provider<AzureMapper> tokenMapperProvider) {
    this.configLoaderProvider = configLoaderProvider;
    this.networkStateProvider = networkStateProvider;
    this.tokenMapperProvider = tokenMapperProvider;
  }

  @Override
  public JwtValidator get() {
    // Every call yields a new validator. Whether validators share one AzureMetaConfigLoader, and
    // with it its cached keys, depends entirely on what that provider returns.
    return newInstance(configLoaderProvider.get(), networkStateProvider.get(), tokenMapperProvider.get());
  }

  public static LoginStateBridgeFactory create(Provider<AzureMetaConfigLoader> configLoaderProvider, Provider<NetworkStateUtil> networkStateProvider, Provider<AzureMapper> tokenMapperProvider) {
    return new LoginStateBridgeFactory(configLoaderProvider, networkStateProvider, tokenMapperProvider);
  }

  public static JwtValidator newInstance(AzureMetaConfigLoader configLoader, NetworkStateUtil networkState, AzureMapper tokenMapper) {
    return new JwtValidator(configLoader, networkState, tokenMapper);
  }
}
