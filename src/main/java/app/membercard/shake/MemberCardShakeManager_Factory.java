/*
 * A Dagger Factory that builds a new MemberCardShakeManager on every get(), taking both
 * constructor arguments from providers. create() wraps the providers, and newInstance() builds
 * directly from ready values.
 */
package app.membercard.shake;

import app.contracts.CommonPreferenceManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a MemberCardShakeManager on each get().
 */
public final class MemberCardShakeManager_Factory implements Factory<MemberCardShakeManager> {
  /**
   * Queried on every get(), so each manager receives whatever instance the provider hands out at
   * that moment.
   */
  private final Provider<TCSComponentsProvider> componentsProviderProvider;
  private final Provider<CommonPreferenceManager> commonPreferenceManagerProvider;

  public MemberCardShakeManager_Factory(Provider<TCSComponentsProvider> componentsProviderProvider, Provider<CommonPreferenceManager> commonPreferenceManagerProvider) {
    this.componentsProviderProvider = componentsProviderProvider;
    this.commonPreferenceManagerProvider = commonPreferenceManagerProvider;
  }

  @Override
  public MemberCardShakeManager get() {
    // Nothing is cached, so two get() calls give two managers. Arguments are fetched components
    // provider first, then preferences.
    return newInstance(componentsProviderProvider.get(), commonPreferenceManagerProvider.get());
  }

  public static MemberCardShakeManager_Factory create(Provider<TCSComponentsProvider> componentsProviderProvider, Provider<CommonPreferenceManager> commonPreferenceManagerProvider) {
    return new MemberCardShakeManager_Factory(componentsProviderProvider, commonPreferenceManagerProvider);
  }

  /**
   * Skips the providers for callers that already hold both values.
   */
  public static MemberCardShakeManager newInstance(TCSComponentsProvider componentsProvider, CommonPreferenceManager commonPreferenceManager) {
    return new MemberCardShakeManager(componentsProvider, commonPreferenceManager);
  }
}
