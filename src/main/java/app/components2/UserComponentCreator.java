/*
 * Builds a TCSUserComponentImpl from eight collaborators in Dagger's factory form. create() and
 * the constructor only store the providers; get() takes one instance from each, and newInstance
 * passes them to the constructor in the same order. Several of these types feed other factories
 * too: AppDelegate goes to TokenAuthenticatorFactory, BooleanEventDispatcher to
 * AzureEndpointsFactory, and PreferenceManager, TextHolder and AzureFlowManager to
 * ApplicationDelegateComponentCreator.
 */
package app.components2;

import app.delegate.AppDelegate;
import app.concurrent.RunnableExecutor;
import app.network3.AzureApi;
import app.observers.AzureFlowManager;
import app.observers.BooleanEventDispatcher;
import app.text.TextHolder;
import azure.mapping.AzureMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import preferences.PreferenceManager;

/**
 * Makes the user component the modules get.
 */
public final class UserComponentCreator implements Factory<TCSUserComponentImpl> {
  private final Provider<AzureApi> userRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<TextHolder> emergencyUserPhoneManagerProvider;

  private final Provider<AppDelegate> tcsApplicationDelegateProvider;

  private final Provider<AzureFlowManager> azureFlowManagerProvider;

  private final Provider<RunnableExecutor> asyncManagerProvider;

  private final Provider<AzureMapper> mapperProvider;

  private final Provider<BooleanEventDispatcher> loginStatusControllerProvider;

  /**
   * Storing is all that happens here; no provider is called, so no collaborator is built before
   * get().
   */
  public UserComponentCreator(Provider<AzureApi> userRepositoryProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<TextHolder> emergencyUserPhoneManagerProvider, Provider<AppDelegate> tcsApplicationDelegateProvider, Provider<AzureFlowManager> azureFlowManagerProvider, Provider<RunnableExecutor> asyncManagerProvider, Provider<AzureMapper> mapperProvider, Provider<BooleanEventDispatcher> loginStatusControllerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.emergencyUserPhoneManagerProvider = emergencyUserPhoneManagerProvider;
    this.tcsApplicationDelegateProvider = tcsApplicationDelegateProvider;
    this.azureFlowManagerProvider = azureFlowManagerProvider;
    this.asyncManagerProvider = asyncManagerProvider;
    this.mapperProvider = mapperProvider;
    this.loginStatusControllerProvider = loginStatusControllerProvider;
  }

  @Override
  public TCSUserComponentImpl get() {
    // The providers are asked once per get(), left to right in field order, so every component
    // made here costs eight lookups.
    return newInstance(userRepositoryProvider.get(), preferenceManagerProvider.get(), emergencyUserPhoneManagerProvider.get(), tcsApplicationDelegateProvider.get(), azureFlowManagerProvider.get(), asyncManagerProvider.get(), mapperProvider.get(), loginStatusControllerProvider.get());
  }

  public static UserComponentCreator create(Provider<AzureApi> userRepositoryProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<TextHolder> emergencyUserPhoneManagerProvider, Provider<AppDelegate> tcsApplicationDelegateProvider, Provider<AzureFlowManager> azureFlowManagerProvider, Provider<RunnableExecutor> asyncManagerProvider, Provider<AzureMapper> mapperProvider, Provider<BooleanEventDispatcher> loginStatusControllerProvider) {
    return new UserComponentCreator(userRepositoryProvider, preferenceManagerProvider, emergencyUserPhoneManagerProvider, tcsApplicationDelegateProvider, azureFlowManagerProvider, asyncManagerProvider, mapperProvider, loginStatusControllerProvider);
  }

  /**
   * All eight parameter types differ, so a reordered call is a type error instead of wiring one
   * collaborator in place of another.
   */
  public static TCSUserComponentImpl newInstance(AzureApi userRepository, PreferenceManager preferenceManager, TextHolder emergencyUserPhoneManager, AppDelegate tcsApplicationDelegate, AzureFlowManager azureFlowManager, RunnableExecutor asyncManager, AzureMapper mapper, BooleanEventDispatcher loginStatusController) {
    return new TCSUserComponentImpl(userRepository, preferenceManager, emergencyUserPhoneManager, tcsApplicationDelegate, azureFlowManager, asyncManager, mapper, loginStatusController);
  }
}
