/*
 * Builds an ApplicationDelegateComponent from five collaborators in Dagger's factory form.
 * create() and the constructor only store the providers; get() takes one instance from each, and
 * newInstance passes them on in the same order. Nothing is fetched until get() runs, so a provider
 * that builds its instance on demand does so then.
 */
package app.components2;

import app.delegate.AppDelegate;
import app.observers.AzureFlowManager;
import app.push2.PushEventListener;
import app.text.TextHolder;
import dagger.internal.Factory;
import javax.inject.Provider;
import preferences.PreferenceManager;

/**
 * Makes the application delegate component the modules get.
 */
public final class ApplicationDelegateComponentCreator implements Factory<ApplicationDelegateComponent> {
  private final Provider<AppDelegate> applicationDelegateProvider;

  private final Provider<TextHolder> emergencyUserPhoneManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PushEventListener> pushTokenUpdatesHelperProvider;

  private final Provider<AzureFlowManager> tcsAzureFlowManagerProvider;

  /**
   * Only stores the providers; none is called here, so none of their instances is made when the
   * factory is built.
   */
  public ApplicationDelegateComponentCreator(Provider<AppDelegate> applicationDelegateProvider, Provider<TextHolder> emergencyUserPhoneManagerProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<PushEventListener> pushTokenUpdatesHelperProvider, Provider<AzureFlowManager> tcsAzureFlowManagerProvider) {
    this.applicationDelegateProvider = applicationDelegateProvider;
    this.emergencyUserPhoneManagerProvider = emergencyUserPhoneManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    // PushTokenComponentCreator also asks for a PushEventListener, so a scoped provider gives both
    // components one listener.
    this.pushTokenUpdatesHelperProvider = pushTokenUpdatesHelperProvider;
    this.tcsAzureFlowManagerProvider = tcsAzureFlowManagerProvider;
  }

  @Override
  public ApplicationDelegateComponent get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // once each per get().
    return newInstance(applicationDelegateProvider.get(), emergencyUserPhoneManagerProvider.get(), preferenceManagerProvider.get(), pushTokenUpdatesHelperProvider.get(), tcsAzureFlowManagerProvider.get());
  }

  public static ApplicationDelegateComponentCreator create(Provider<AppDelegate> applicationDelegateProvider, Provider<TextHolder> emergencyUserPhoneManagerProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<PushEventListener> pushTokenUpdatesHelperProvider, Provider<AzureFlowManager> tcsAzureFlowManagerProvider) {
    return new ApplicationDelegateComponentCreator(applicationDelegateProvider, emergencyUserPhoneManagerProvider, preferenceManagerProvider, pushTokenUpdatesHelperProvider, tcsAzureFlowManagerProvider);
  }

  /**
   * The five parameter types all differ, so passing them in the wrong order is a type error rather
   * than a silent mix-up.
   */
  public static ApplicationDelegateComponent newInstance(AppDelegate applicationDelegate, TextHolder emergencyUserPhoneManager, PreferenceManager preferenceManager, PushEventListener pushTokenUpdatesHelper, AzureFlowManager tcsAzureFlowManager) {
    return new ApplicationDelegateComponent(applicationDelegate, emergencyUserPhoneManager, preferenceManager, pushTokenUpdatesHelper, tcsAzureFlowManager);
  }
}
