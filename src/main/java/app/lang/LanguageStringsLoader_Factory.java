/*
 * Dagger factory for LanguageStringsLoader: each get resolves both providers and passes the parser
 * and the LanguagePrefs to a new instance.
 */
package app.lang;

import dagger.internal.Factory;
import di.singletons.StringResourceParser;
import javax.inject.Provider;

/**
 * Creates a LanguageStringsLoader on each get().
 */
public final class LanguageStringsLoader_Factory implements Factory<LanguageStringsLoader> {
  private final Provider<StringResourceParser> parserProvider;
  /**
   * Despite its name, this provider supplies LanguagePrefs.
   */
  private final Provider<LanguagePrefs> localDataRepositoryProvider;

  public LanguageStringsLoader_Factory(Provider<StringResourceParser> parserProvider, Provider<LanguagePrefs> localDataRepositoryProvider) {
    this.parserProvider = parserProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public LanguageStringsLoader get() {
    // The parser comes first and the preferences second, matching the constructor.
    return newInstance(parserProvider.get(), localDataRepositoryProvider.get());
  }

  public static LanguageStringsLoader_Factory create(Provider<StringResourceParser> parserProvider, Provider<LanguagePrefs> localDataRepositoryProvider) {
    return new LanguageStringsLoader_Factory(parserProvider, localDataRepositoryProvider);
  }

  /**
   * Builds an instance without providers, from values already at hand.
   */
  public static LanguageStringsLoader newInstance(StringResourceParser parser, LanguagePrefs localDataRepository) {
    return new LanguageStringsLoader(parser, localDataRepository);
  }
}
