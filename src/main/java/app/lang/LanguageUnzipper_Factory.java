/*
 * Dagger factory for LanguageUnzipper: each get asks the provider for a Context and builds a new
 * instance from it.
 */
package app.lang;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a LanguageUnzipper on each get().
 */
public final class LanguageUnzipper_Factory implements Factory<LanguageUnzipper> {
  private final Provider<Context> contextProvider;

  public LanguageUnzipper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageUnzipper get() {
    return newInstance(contextProvider.get());
  }

  public static LanguageUnzipper_Factory create(Provider<Context> contextProvider) {
    return new LanguageUnzipper_Factory(contextProvider);
  }

  /**
   * Builds an instance without a provider, from a Context already at hand.
   */
  public static LanguageUnzipper newInstance(Context context) {
    return new LanguageUnzipper(context);
  }
}
