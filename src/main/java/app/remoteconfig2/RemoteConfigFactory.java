package app.remoteconfig2;

import c10.a_2;

import com.google.gson.Gson;

import ry.c_2;

/**
 * Builds a ConfigRepository from a remote config instance and a Gson. Each get call constructs a
 * new repository, pulling both dependencies from their providers at that moment.
 */
public final class RemoteConfigFactory implements c_2<ConfigRepository> {
  private final a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider;

  private final a_2<Gson> gsonProvider;

  public RemoteConfigFactory(a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider,
      a_2<Gson> gsonProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideRemoteConfig(remoteConfigProvider.get(), gsonProvider.get());
  }

  public static RemoteConfigFactory create(
      a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider,
      a_2<Gson> gsonProvider) {
    return new RemoteConfigFactory(remoteConfigProvider, gsonProvider);
  }

  /**
   * Static entry point that performs the construction without a factory instance.
   */
  public static ConfigRepository provideRemoteConfig(com.google.firebase.remoteconfig.a_2 remoteConfig, Gson gson) {
    return new ConfigRepository(remoteConfig, gson);
  }
}
