/*
 * Binds TCSComponentsProviderHelper to a TCSComponentsProviderHelperImpl through
 * ComponentModule.provideComponentsProviderHelper. get() resolves the implementation from the
 * provider and passes it to the static provide, which checks the module's return value for null.
 */
package app.di7;

import ch.tcs.android.tcsframework.providers.TCSComponentsProviderHelper;
import ch.tcs.android.tcsframework.providers.impl.TCSComponentsProviderHelperImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentsProviderHelperFactory implements
    Factory<TCSComponentsProviderHelper> {
  private final ComponentModule module;

  private final Provider<TCSComponentsProviderHelperImpl> provider;

  public ComponentsProviderHelperFactory(ComponentModule module,
      Provider<TCSComponentsProviderHelperImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A fresh provider lookup happens on every call; any reuse of the helper depends on the
   * provider's binding.
   */
  @Override
  public TCSComponentsProviderHelper get() {
    return provide(module, provider.get());
  }

  public static ComponentsProviderHelperFactory create(ComponentModule module,
      Provider<TCSComponentsProviderHelperImpl> provider) {
    return new ComponentsProviderHelperFactory(module, provider)
        ;
  }

  /**
   * The implementation goes to the module unchanged; a null result from the module throws
   * NullPointerException.
   */
  public static TCSComponentsProviderHelper provide(ComponentModule module,
      TCSComponentsProviderHelperImpl componentsProviderHelperImpl) {
    return Preconditions.checkNotNullFromProvides(
        module.provideComponentsProviderHelper(componentsProviderHelperImpl));
  }
}
