/*
 * Builds an AzureEndpoints from one boolean of the AppDelegate: get() takes the delegate from its
 * provider, and newInstance passes isUseProductionAPIEndpoints to the constructor.
 */
package app.auth3;

import app.delegate.AppDelegate;
import azure.auth.AzureEndpoints;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the AzureEndpoints of the environment the app's delegate asks for (production API endpoints or not).
 */
public final class TokenAuthenticatorFactory implements Factory<AzureEndpoints> {
  private final Provider<AppDelegate> delegateProvider;

  public TokenAuthenticatorFactory(Provider<AppDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public AzureEndpoints get() {
    return newInstance(delegateProvider.get());
  }

  public static TokenAuthenticatorFactory create(Provider<AppDelegate> delegateProvider) {
    return new TokenAuthenticatorFactory(delegateProvider);
  }

  /**
   * The flag is read once, here. The AzureEndpoints receives the value and not the delegate, so a
   * later change on the delegate doesn't reach an endpoints object already made.
   */
  public static AzureEndpoints newInstance(AppDelegate delegate) {
    return new AzureEndpoints(delegate.isUseProductionAPIEndpoints());
  }
}
