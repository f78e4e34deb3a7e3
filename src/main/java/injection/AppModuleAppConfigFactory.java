/*
 * Yields PushSubscriptions from AppModule.provideConfiguration, which takes no input, so this
 * factory holds only the module. Each get() calls that method again and keeps nothing.
 */
package injection;

import app.di10.AppModule;
import app.push3.PushSubscriptions;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of PushSubscriptions through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleAppConfigFactory implements Factory<PushSubscriptions> {
  private final AppModule module;

  private AppModuleAppConfigFactory(AppModule module) {
    this.module = module;
  }

  public static AppModuleAppConfigFactory create(AppModule module) {
    return new AppModuleAppConfigFactory(module);
  }

  @Override
  public PushSubscriptions get() {
    return module.provideConfiguration();
  }
}
