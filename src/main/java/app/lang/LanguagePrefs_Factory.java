/*
 * Dagger factory for LanguagePrefs: each get asks the provider for the Application and builds a
 * new instance from it.
 */
package app.lang;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a LanguagePrefs on each get().
 */
public final class LanguagePrefs_Factory implements Factory<LanguagePrefs> {
  private final Provider<Application> applicationProvider;

  public LanguagePrefs_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LanguagePrefs get() {
    return newInstance(applicationProvider.get());
  }

  public static LanguagePrefs_Factory create(Provider<Application> applicationProvider) {
    return new LanguagePrefs_Factory(applicationProvider);
  }

  /**
   * Builds an instance without a provider, from an Application already at hand.
   */
  public static LanguagePrefs newInstance(Application application) {
    return new LanguagePrefs(application);
  }
}
