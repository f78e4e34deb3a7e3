/*
 * Builds a TrafficTokenRepository from the remote TrafficService, a TrafficTokenHolder, the
 * TrafficPreferences and a JsonConverter. The constructor is called directly, so every get() gives
 * a new repository. TrafficRepositoryFactory takes a provider of this type, so each
 * TrafficRepository may get its own token repository.
 */
package injection;

import app.data.repository.TrafficTokenRepository;
import app.preferences2.TrafficPreferences;
import app.traffic.TrafficTokenHolder;
import ch.tcs.android.traffic2020.data.remote.TrafficService;
import dagger.internal.Factory;
import javax.inject.Provider;
import json.JsonConverter;

/** Factory of TrafficTokenRepository; each get() reads its inputs from their providers. */
public final class TrafficTokenRepositoryFactory implements Factory<TrafficTokenRepository> {
  private final Provider<TrafficService> serviceProvider;
  /**
   * TrafficTokenHolderFactory makes a new holder per call, so this repository and a
   * TrafficRepository built beside it share a holder only when that binding is cached.
   */
  private final Provider<TrafficTokenHolder> tokenHolderProvider;
  /**
   * This is the type ProvidersModuleTrafficPreferencesFactory supplies, and it is built from a
   * JsonConverter too. One get() here may therefore read the converter binding twice.
   */
  private final Provider<TrafficPreferences> preferencesProvider;
  private final Provider<JsonConverter> converterProvider;

  private TrafficTokenRepositoryFactory(Provider<TrafficService> serviceProvider, Provider<TrafficTokenHolder> tokenHolderProvider, Provider<TrafficPreferences> preferencesProvider, Provider<JsonConverter> converterProvider) {
    this.serviceProvider = serviceProvider;
    this.tokenHolderProvider = tokenHolderProvider;
    this.preferencesProvider = preferencesProvider;
    this.converterProvider = converterProvider;
  }

  public static TrafficTokenRepositoryFactory create(Provider<TrafficService> serviceProvider, Provider<TrafficTokenHolder> tokenHolderProvider, Provider<TrafficPreferences> preferencesProvider, Provider<JsonConverter> converterProvider) {
    return new TrafficTokenRepositoryFactory(serviceProvider, tokenHolderProvider, preferencesProvider, converterProvider);
  }

  @Override
  public TrafficTokenRepository get() {
    // All four providers are read on every call, in the constructor's order.
    return new TrafficTokenRepository(serviceProvider.get(), tokenHolderProvider.get(), preferencesProvider.get(), converterProvider.get());
  }
}
