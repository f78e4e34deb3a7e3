package app.remoteconfig2;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

/**
 * Supplies a ConfigRepository built directly from a FirebaseRemoteConfig and a Gson, with no
 * module involved.
 */
public final class RemoteConfigFactory implements Factory<ConfigRepository> {
  private final Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public RemoteConfigFactory(Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider,
      Provider<Gson> gsonProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideRemoteConfig(remoteConfigProvider.get(), gsonProvider.get());
  }

  public static RemoteConfigFactory create(
      Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider,
      Provider<Gson> gsonProvider) {
    return new RemoteConfigFactory(remoteConfigProvider, gsonProvider);
  }

  /**
   * No Preconditions check is applied, since a constructor call cannot yield null. Each invocation
   * creates a new ConfigRepository.
   */
  public static ConfigRepository provideRemoteConfig(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, Gson gson) {
    return new ConfigRepository(remoteConfig, gson);
  }
}
