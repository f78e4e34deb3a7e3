/*
 * Supplies the TCSComponentsProvider from ComponentsProviderModule, which needs no other
 * dependency, so get() simply calls the static provideComponentsProvider. Several other factories
 * in this package take a Provider of this same type as their input.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

public final class ComponentsProviderProvider implements Factory<TCSComponentsProvider> {
  private final ComponentsProviderModule module;

  public ComponentsProviderProvider(ComponentsProviderModule module) {
    this.module = module;
  }

  public static ComponentsProviderProvider create(ComponentsProviderModule module) {
    return new ComponentsProviderProvider(module);
  }

  /**
   * A null from the module raises NullPointerException.
   */
  public static TCSComponentsProvider provideComponentsProvider(ComponentsProviderModule instance) {
    return Preconditions.checkNotNull(instance.provideComponentsProvider());
  }

  @Override
  public TCSComponentsProvider get() {
    return provideComponentsProvider(module);
  }
}
