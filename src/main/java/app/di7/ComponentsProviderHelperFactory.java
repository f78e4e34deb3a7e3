package app.di7;

import ch.tcs.android.tcsframework.providers.TCSComponentsProviderHelper;
import ch.tcs.android.tcsframework.providers.impl.TCSComponentsProviderHelperImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds TCSComponentsProviderHelper to TCSComponentsProviderHelperImpl through ComponentModule, so
 * callers depend on the interface only.
 */
public final class ComponentsProviderHelperFactory implements
    Factory<TCSComponentsProviderHelper> {
  private final ComponentModule serviceFactory;

  private final Provider<TCSComponentsProviderHelperImpl> provider;

  public ComponentsProviderHelperFactory(ComponentModule serviceFactory,
      Provider<TCSComponentsProviderHelperImpl> provider) {
    this.serviceFactory = serviceFactory;
    this.provider = provider;
  }

  @Override
  public TCSComponentsProviderHelper get() {
    // The implementation is fetched on each call; whether callers share one helper depends on that
    // provider's scope.
    return provide(serviceFactory, provider.get());
  }

  public static ComponentsProviderHelperFactory create(ComponentModule serviceFactory,
      Provider<TCSComponentsProviderHelperImpl> provider) {
    return new ComponentsProviderHelperFactory(serviceFactory, provider)
        ;
  }

  /**
   * A null from provideComponentsProviderHelper throws NullPointerException, so a missing helper
   * fails at provision time rather than where it is first used.
   */
  public static TCSComponentsProviderHelper provide(ComponentModule serviceFactory,
      TCSComponentsProviderHelperImpl componentsProviderHelperImpl) {
    return Preconditions.checkNotNullFromProvides(
        serviceFactory.provideComponentsProviderHelper(componentsProviderHelperImpl));
  }
}
