/*
 * Builds a TtsManager from a Context and the LanguageProvider. Both are read from their providers
 * on every get(), and the constructor is called directly, so each call yields a separate
 * TtsManager.
 */
package injection;

import android.content.Context;
import app.context2.LanguageProvider;
import app.zaltevel.TtsManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of TtsManager; each get() reads its inputs from their providers. */
public final class TtsManagerFactory implements Factory<TtsManager> {
  private final Provider<Context> contextProvider;
  private final Provider<LanguageProvider> languageProviderProvider;

  private TtsManagerFactory(Provider<Context> contextProvider, Provider<LanguageProvider> languageProviderProvider) {
    this.contextProvider = contextProvider;
    this.languageProviderProvider = languageProviderProvider;
  }

  public static TtsManagerFactory create(Provider<Context> contextProvider, Provider<LanguageProvider> languageProviderProvider) {
    return new TtsManagerFactory(contextProvider, languageProviderProvider);
  }

  @Override
  public TtsManager get() {
    // TrafficRepositoryFactory also reads a LanguageProvider provider, so the speech manager and
    // the repository see the same provider only when that binding is cached.
    return new TtsManager(contextProvider.get(), languageProviderProvider.get());
  }
}
