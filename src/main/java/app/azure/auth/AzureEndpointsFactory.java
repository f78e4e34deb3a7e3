/*
 * Builds a LoginStateBridge around a BooleanEventDispatcher in Dagger's factory form. create()
 * stores the provider, get() takes a dispatcher from it, and newInstance passes it to the
 * constructor.
 */
package app.azure.auth;

import app.observers.BooleanEventDispatcher;
import app.welretor.LoginStateBridge;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the LoginStateBridge (the SDK's AppDelegate), which hands login state changes to the app's listener.
 */
public final class AzureEndpointsFactory implements Factory<LoginStateBridge> {
  private final Provider<BooleanEventDispatcher> loginStateControllerProvider;

  public AzureEndpointsFactory(Provider<BooleanEventDispatcher> loginStateControllerProvider) {
    this.loginStateControllerProvider = loginStateControllerProvider;
  }

  @Override
  public LoginStateBridge get() {
    // The dispatcher comes from the provider at each get(). UserComponentCreator also hands a
    // BooleanEventDispatcher to TCSUserComponentImpl, so the bridge and that component can share
    // one when the provider is scoped.
    return newInstance(loginStateControllerProvider.get());
  }

  public static AzureEndpointsFactory create(Provider<BooleanEventDispatcher> loginStateControllerProvider) {
    return new AzureEndpointsFactory(loginStateControllerProvider);
  }

  public static LoginStateBridge newInstance(BooleanEventDispatcher loginStateController) {
    return new LoginStateBridge(loginStateController);
  }
}
