/*
 * Wraps a Firebase FirebaseRemoteConfig in a FirebaseRemoteConfigRepository, resolving the remote
 * config from its provider and building a new repository on each get().
 */
package app.remoteconfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigValueFactory implements Factory<FirebaseRemoteConfigRepository> {
  private final Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  public ConfigValueFactory(Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FirebaseRemoteConfigRepository get() {
    return provideConfigValue(remoteConfigProvider.get());
  }

  public static ConfigValueFactory create(
      Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    return new ConfigValueFactory(remoteConfigProvider);
  }

  /**
   * Static path for a caller that already holds a FirebaseRemoteConfig; the value is passed to the
   * repository constructor unchecked.
   */
  public static FirebaseRemoteConfigRepository provideConfigValue(
      com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    return new FirebaseRemoteConfigRepository(remoteConfig);
  }
}
