/*
 * Dagger factory for NewsUrlBuilder: each get resolves the Context and the config values provider
 * and builds a new instance from them, in that order. create only stores the providers, and
 * newInstance builds an instance from values already at hand.
 */
package app.links;

import android.content.Context;
import app.remoteconfig3.ConfigValuesProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsUrlBuilderFactory implements Factory<NewsUrlBuilder> {
  private final Provider<Context> contextProvider;
  /**
   * The doubled name comes from the type ConfigValuesProvider followed by Provider.
   */
  private final Provider<ConfigValuesProvider> configValuesProviderProvider;

  public NewsUrlBuilderFactory(Provider<Context> contextProvider, Provider<ConfigValuesProvider> configValuesProviderProvider) {
    this.contextProvider = contextProvider;
    this.configValuesProviderProvider = configValuesProviderProvider;
  }

  @Override
  public NewsUrlBuilder get() {
    return newInstance(contextProvider.get(), configValuesProviderProvider.get());
  }

  public static NewsUrlBuilderFactory create(Provider<Context> contextProvider, Provider<ConfigValuesProvider> configValuesProviderProvider) {
    return new NewsUrlBuilderFactory(contextProvider, configValuesProviderProvider);
  }

  public static NewsUrlBuilder newInstance(Context context, ConfigValuesProvider configValuesProvider) {
    return new NewsUrlBuilder(context, configValuesProvider);
  }
}
