/*
 * Supplies the TCSComponentsProvider by calling AppModule's provideComponentsProvider on every
 * get; the factory keeps no instance of its own, so any reuse comes from the module, and a null
 * return is rejected with NullPointerException.
 */
package modules;

import app.push.di.AppModule;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideComponentsProviderFactory implements Factory<TCSComponentsProvider> {
  private final AppModule module;

  public AppModule_ProvideComponentsProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TCSComponentsProvider get() {
    return provideComponentsProvider(module);
  }

  public static AppModule_ProvideComponentsProviderFactory create(AppModule module) {
    return new AppModule_ProvideComponentsProviderFactory(module);
  }

  public static TCSComponentsProvider provideComponentsProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComponentsProvider());
  }
}
