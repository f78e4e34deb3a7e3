/*
 * Yields the Context returned by AppModule.provideContext. It holds only the module and calls that
 * method on every get(), caching nothing. AppModuleTrafficDataProviderFactory takes a Context of
 * this type.
 */
package injection;

import android.content.Context;
import app.di10.AppModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of Context through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleContextFactory implements Factory<Context> {
  private final AppModule module;

  private AppModuleContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppModuleContextFactory create(AppModule module) {
    return new AppModuleContextFactory(module);
  }

  @Override
  public Context get() {
    return module.provideContext();
  }
}
