/*
 * Produces the GPS component by passing the components provider, resolved from its injected
 * provider, to ModuleDependencies.provideGpsComponent. get() does the resolution and delegates to
 * the static method, which callers may use directly with a value they already hold.
 */
package app.di;

import ch.tcs.android.tcsframework.components.TCSGPSComponent;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GpsComponentFactory implements Factory<TCSGPSComponent> {
  private final ModuleDependencies module;

  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  public GpsComponentFactory(ModuleDependencies module,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.module = module;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  public static GpsComponentFactory create(ModuleDependencies module,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new GpsComponentFactory(module, componentsProviderProvider);
  }

  public static TCSGPSComponent provideGpsComponent(ModuleDependencies instance,
      TCSComponentsProvider componentsProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // consumers can rely on a non-null component.
    return Preconditions.checkNotNullFromProvides(instance.provideGpsComponent(componentsProvider));
  }

  @Override
  public TCSGPSComponent get() {
    return provideGpsComponent(module, componentsProviderProvider.get());
  }
}
