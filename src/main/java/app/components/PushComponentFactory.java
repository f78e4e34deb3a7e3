/*
 * Produces the push component from the ModuleServices module, which receives the components
 * provider resolved from the injected provider. The static create and provide methods let callers
 * build the factory or compute the value without going through an instance.
 */
package app.components;

import ch.tcs.android.tcsframework.components.TCSPushComponent;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushComponentFactory implements Factory<TCSPushComponent> {
  private final ModuleServices module;

  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  public PushComponentFactory(ModuleServices module,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.module = module;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  public static PushComponentFactory create(ModuleServices module,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new PushComponentFactory(module, componentsProviderProvider);
  }

  public static TCSPushComponent providePushComponent(ModuleServices instance,
      TCSComponentsProvider componentsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePushComponent(componentsProvider));
  }

  @Override
  public TCSPushComponent get() {
    // Each call resolves the components provider again and asks the module anew; this class keeps
    // no cached result between calls.
    return providePushComponent(module, componentsProviderProvider.get());
  }
}
