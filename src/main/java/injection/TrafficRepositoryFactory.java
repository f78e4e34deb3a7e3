/*
 * Builds a TrafficRepository from the remote TrafficService, the TrafficTokenRepository, a
 * TrafficTokenHolder and the LanguageProvider. Each get() reads all four providers and calls the
 * constructor directly, so every call gives a new repository. Reading a provider may itself build
 * a new object, such as a fresh token repository.
 */
package injection;

import app.context2.LanguageProvider;
import app.data.repository.TrafficRepository;
import app.data.repository.TrafficTokenRepository;
import app.traffic.TrafficTokenHolder;
import ch.tcs.android.traffic2020.data.remote.TrafficService;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of TrafficRepository; each get() reads its inputs from their providers. */
public final class TrafficRepositoryFactory implements Factory<TrafficRepository> {
  private final Provider<TrafficService> serviceProvider;
  private final Provider<TrafficTokenRepository> tokenRepositoryProvider;
  /**
   * TrafficTokenHolderFactory returns a new holder on every get(), and
   * TrafficTokenRepositoryFactory reads its own holder provider. So this repository and its token
   * repository share one holder only when the graph caches that binding.
   */
  private final Provider<TrafficTokenHolder> tokenHolderProvider;
  private final Provider<LanguageProvider> languageProviderProvider;

  private TrafficRepositoryFactory(Provider<TrafficService> serviceProvider, Provider<TrafficTokenRepository> tokenRepositoryProvider, Provider<TrafficTokenHolder> tokenHolderProvider, Provider<LanguageProvider> languageProviderProvider) {
    this.serviceProvider = serviceProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.tokenHolderProvider = tokenHolderProvider;
    this.languageProviderProvider = languageProviderProvider;
  }

  public static TrafficRepositoryFactory create(Provider<TrafficService> serviceProvider, Provider<TrafficTokenRepository> tokenRepositoryProvider, Provider<TrafficTokenHolder> tokenHolderProvider, Provider<LanguageProvider> languageProviderProvider) {
    return new TrafficRepositoryFactory(serviceProvider, tokenRepositoryProvider, tokenHolderProvider, languageProviderProvider);
  }

  @Override
  public TrafficRepository get() {
    // The providers are read in the constructor's order: service, token repository, token holder,
    // then language provider.
    return new TrafficRepository(serviceProvider.get(), tokenRepositoryProvider.get(), tokenHolderProvider.get(), languageProviderProvider.get());
  }
}
