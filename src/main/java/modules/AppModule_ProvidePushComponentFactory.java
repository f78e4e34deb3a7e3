/*
 * Builds the TCSPushComponent from AppModule by feeding providePushComponent the
 * TCSComponentsProvider that the injected Provider yields. That dependency is resolved on each
 * get, not when the factory is created, so both only need to exist by the first get. A null
 * component throws NullPointerException instead of entering the graph.
 */
package modules;

import app.push.di.AppModule;
import ch.tcs.android.tcsframework.components.TCSPushComponent;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidePushComponentFactory implements Factory<TCSPushComponent> {
  private final AppModule module;
  private final Provider<TCSComponentsProvider> tcsComponentsProviderProvider;

  public AppModule_ProvidePushComponentFactory(AppModule module, Provider<TCSComponentsProvider> tcsComponentsProviderProvider) {
    this.module = module;
    this.tcsComponentsProviderProvider = tcsComponentsProviderProvider;
  }

  @Override
  public TCSPushComponent get() {
    return providePushComponent(module, tcsComponentsProviderProvider.get());
  }

  public static AppModule_ProvidePushComponentFactory create(AppModule module, Provider<TCSComponentsProvider> tcsComponentsProviderProvider) {
    return new AppModule_ProvidePushComponentFactory(module, tcsComponentsProviderProvider);
  }

  public static TCSPushComponent providePushComponent(AppModule instance, TCSComponentsProvider tcsComponentsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePushComponent(tcsComponentsProvider));
  }
}
