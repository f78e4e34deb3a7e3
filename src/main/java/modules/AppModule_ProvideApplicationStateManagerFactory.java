/*
 * Supplies the TCSApplicationStateManager from AppModule's provideStateManager and asks the module
 * again on every get, through the static provideApplicationStateManager, which a caller holding
 * the module can also use directly; a null result becomes a NullPointerException.
 */
package modules;

import app.push.di.AppModule;
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationStateManagerFactory implements Factory<TCSApplicationStateManager> {
  private final AppModule module;

  public AppModule_ProvideApplicationStateManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TCSApplicationStateManager get() {
    return provideApplicationStateManager(module);
  }

  public static AppModule_ProvideApplicationStateManagerFactory create(AppModule module) {
    return new AppModule_ProvideApplicationStateManagerFactory(module);
  }

  public static TCSApplicationStateManager provideApplicationStateManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStateManager());
  }
}
