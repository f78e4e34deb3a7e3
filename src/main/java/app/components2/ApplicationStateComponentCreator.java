/*
 * Builds an ApplicationStateComponent around the application state manager in Dagger's factory
 * form. create() stores the provider, get() takes a manager from it, and newInstance passes it to
 * the constructor.
 */
package app.components2;

import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the application state component the modules get.
 */
public final class ApplicationStateComponentCreator implements Factory<ApplicationStateComponent> {
  private final Provider<TCSApplicationStateManager> appStateManagerProvider;

  public ApplicationStateComponentCreator(Provider<TCSApplicationStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ApplicationStateComponent get() {
    // GpsComponentCreator also asks for this manager type; both components get the same manager
    // only when the provider is scoped.
    return newInstance(appStateManagerProvider.get());
  }

  public static ApplicationStateComponentCreator create(Provider<TCSApplicationStateManager> appStateManagerProvider) {
    return new ApplicationStateComponentCreator(appStateManagerProvider);
  }

  public static ApplicationStateComponent newInstance(TCSApplicationStateManager appStateManager) {
    return new ApplicationStateComponent(appStateManager);
  }
}
