/*
 * Yields the String returned by AppModule.provideModuleId. Having no inputs, the factory holds
 * only the module, and each get() calls that method afresh without caching or checking the value.
 */
package injection;

import app.di10.AppModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of String through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleAppNameFactory implements Factory<String> {
  private final AppModule module;

  private AppModuleAppNameFactory(AppModule module) {
    this.module = module;
  }

  public static AppModuleAppNameFactory create(AppModule module) {
    return new AppModuleAppNameFactory(module);
  }

  @Override
  public String get() {
    return module.provideModuleId();
  }
}
