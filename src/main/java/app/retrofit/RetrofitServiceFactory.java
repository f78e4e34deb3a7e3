/*
 * A Dagger factory that builds an AzureApiClient from an OkHttpClient and an AzureEndpoints, each
 * taken from its provider. get resolves both providers on every call and hands them to
 * newInstance, which also serves callers already holding the two objects.
 */
package app.retrofit;

import app.remote.AzureApiClient;
import azure.auth.AzureEndpoints;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Makes the AzureApiClient (the SDK's LoginApiService) on the shared OkHttp client.
 */
public final class RetrofitServiceFactory implements Factory<AzureApiClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AzureEndpoints> azureConfigurationProviderProvider;

  public RetrofitServiceFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<AzureEndpoints> azureConfigurationProviderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.azureConfigurationProviderProvider = azureConfigurationProviderProvider;
  }

  @Override
  public AzureApiClient get() {
    // No caching here: each get makes a new client, and only the providers' own scoping decides
    // whether the OkHttp client is shared.
    return newInstance(okHttpClientProvider.get(), azureConfigurationProviderProvider.get());
  }

  public static RetrofitServiceFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<AzureEndpoints> azureConfigurationProviderProvider) {
    return new RetrofitServiceFactory(okHttpClientProvider, azureConfigurationProviderProvider);
  }

  public static AzureApiClient newInstance(OkHttpClient okHttpClient, AzureEndpoints azureConfigurationProvider) {
    return new AzureApiClient(okHttpClient, azureConfigurationProvider);
  }
}
