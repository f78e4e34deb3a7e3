/*
 * Builds a PlacesUrlProvider around the config repository that the injected provider supplies.
 */
package injection;

import app.remoteconfig2.ConfigRepository;
import app.utils.PlacesUrlProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of PlacesUrlProvider; each get() reads its inputs from their providers. */
public final class ConfigProviderFactory implements Factory<PlacesUrlProvider> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private ConfigProviderFactory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * The constructor is private, so this is the only way in; the provider is stored, not called, so
   * the repository is first requested on get().
   */
  public static ConfigProviderFactory create(Provider<ConfigRepository> configRepositoryProvider) {
    return new ConfigProviderFactory(configRepositoryProvider);
  }

  @Override
  public PlacesUrlProvider get() {
    // Each call constructs a new PlacesUrlProvider from whatever repository the provider returns
    // at that moment.
    return new PlacesUrlProvider(configRepositoryProvider.get());
  }
}
