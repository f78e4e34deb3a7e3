/*
 * A Dagger factory that builds a UserInfoManager from a TCSComponentsProvider provider; create
 * wraps a provider, and newInstance takes an instance directly.
 */
package user;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a UserInfoManager on each get().
 */
public final class UserInfoManager_Factory implements Factory<UserInfoManager> {
  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  public UserInfoManager_Factory(Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.componentsProviderProvider = componentsProviderProvider;
  }

  @Override
  public UserInfoManager get() {
    // Asks the provider every time, so two gets give two managers, each with its own listener
    // sets.
    return newInstance(componentsProviderProvider.get());
  }

  public static UserInfoManager_Factory create(Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new UserInfoManager_Factory(componentsProviderProvider);
  }

  public static UserInfoManager newInstance(TCSComponentsProvider componentsProvider) {
    return new UserInfoManager(componentsProvider);
  }
}
