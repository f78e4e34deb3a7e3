/*
 * A Dagger factory for ConfigValuesProvider that wraps the FirebaseRemoteConfig taken from its
 * provider; get resolves that provider and delegates to newInstance, which callers already holding
 * an instance can use directly.
 */
package app.remoteconfig3;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigValuesProviderFactory implements Factory<ConfigValuesProvider> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public ConfigValuesProviderFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ConfigValuesProvider get() {
    // Each call builds a new ConfigValuesProvider; whether they share one FirebaseRemoteConfig
    // depends only on what the provider returns.
    return newInstance(remoteConfigProvider.get());
  }

  public static ConfigValuesProviderFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new ConfigValuesProviderFactory(remoteConfigProvider);
  }

  public static ConfigValuesProvider newInstance(FirebaseRemoteConfig remoteConfig) {
    return new ConfigValuesProvider(remoteConfig);
  }
}
