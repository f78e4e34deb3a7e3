/*
 * Dagger factory for LanguageRemoteSource: each get asks the provider for a Context and builds a
 * new instance from it.
 */
package app.lang;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a LanguageRemoteSource on each get().
 */
public final class LanguageRemoteSource_Factory implements Factory<LanguageRemoteSource> {
  private final Provider<Context> contextProvider;

  public LanguageRemoteSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageRemoteSource get() {
    return newInstance(contextProvider.get());
  }

  public static LanguageRemoteSource_Factory create(Provider<Context> contextProvider) {
    return new LanguageRemoteSource_Factory(contextProvider);
  }

  /**
   * Builds an instance without a provider, from a Context already at hand.
   */
  public static LanguageRemoteSource newInstance(Context context) {
    return new LanguageRemoteSource(context);
  }
}
