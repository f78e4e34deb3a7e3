/*
 * Nothing is injected: get() and newInstance() each construct a new ApplicationStateManager, so
 * any sharing must be arranged outside this factory, and create() returns a new factory.
 */
package app.applicationstate;

import appstate.ApplicationStateManager;
import dagger.internal.Factory;

/**
 * Makes the ApplicationStateManager behind the SDK's TCSApplicationStateManager.
 */
public final class ApplicationStateManagerImplFactory implements Factory<ApplicationStateManager> {
  @Override
  public ApplicationStateManager get() {
    return newInstance();
  }

  public static ApplicationStateManagerImplFactory create() {
    return new ApplicationStateManagerImplFactory();
  }

  public static ApplicationStateManager newInstance() {
    return new ApplicationStateManager();
  }
}
