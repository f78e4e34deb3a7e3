/*
 * Yields the BaseHandlerHelper returned by AppModule.provideDefaultInstance; having no providers,
 * the factory holds only the module. Each get() calls that method again, so whether callers share
 * one helper is up to the module.
 */
package injection;

import app.di10.AppModule;
import app.utils.BaseHandlerHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of BaseHandlerHelper through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleNetworkMonitorFactory implements Factory<BaseHandlerHelper> {
  private final AppModule module;

  private AppModuleNetworkMonitorFactory(AppModule module) {
    this.module = module;
  }

  public static AppModuleNetworkMonitorFactory create(AppModule module) {
    return new AppModuleNetworkMonitorFactory(module);
  }

  @Override
  public BaseHandlerHelper get() {
    return module.provideDefaultInstance();
  }
}
