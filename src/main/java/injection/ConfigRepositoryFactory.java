/*
 * Builds a ConfigRepository from the Firebase Remote Config instance and the Gson instance that
 * two providers supply; neither is fetched until get() runs.
 */
package injection;

import app.remoteconfig2.ConfigRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of ConfigRepository; each get() reads its inputs from their providers. */
public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
  private final Provider<Gson> gsonProvider;

  private ConfigRepositoryFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Keeps both providers unevaluated; wiring code can call this once and call get() whenever it
   * needs a repository.
   */
  public static ConfigRepositoryFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
    return new ConfigRepositoryFactory(remoteConfigProvider, gsonProvider);
  }

  @Override
  public ConfigRepository get() {
    // The remote config is requested before Gson, in the constructor's argument order; if the
    // first provider throws, Gson is never requested and no repository is made.
    return new ConfigRepository(remoteConfigProvider.get(), gsonProvider.get());
  }
}
