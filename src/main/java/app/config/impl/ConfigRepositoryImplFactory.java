/*
 * Builds a PortfolioService from Gson and RemoteConfig in Dagger's factory form. create() stores
 * both providers, get() takes one instance from each, and newInstance passes them to the
 * constructor.
 */
package app.config.impl;

import app.portfolio.PortfolioService;
import com.google.gson.Gson;
import dagger.internal.Factory;
import firebase.remoteconfig.RemoteConfig;
import javax.inject.Provider;

/**
 * Makes the PortfolioService (the SDK's AzureMapper) from Gson and remote config.
 */
public final class ConfigRepositoryImplFactory implements Factory<PortfolioService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ConfigRepositoryImplFactory(Provider<Gson> gsonProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.gsonProvider = gsonProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PortfolioService get() {
    // Gson is fetched before RemoteConfig. LoginRepositoryImplFactory also asks for a Gson, so
    // both can share one when the provider is scoped.
    return newInstance(gsonProvider.get(), remoteConfigProvider.get());
  }

  public static ConfigRepositoryImplFactory create(Provider<Gson> gsonProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new ConfigRepositoryImplFactory(gsonProvider, remoteConfigProvider);
  }

  public static PortfolioService newInstance(Gson gson, RemoteConfig remoteConfig) {
    return new PortfolioService(gson, remoteConfig);
  }
}
