package app.di7;

import app.components2.ApplicationStateComponent;
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Lets TCSApplicationStateComponent be satisfied by the app's ApplicationStateComponent through
 * ComponentModule.
 */
public final class ApplicationStateComponentFactory implements
    Factory<TCSApplicationStateComponent> {
  private final ComponentModule serviceFactory;

  private final Provider<ApplicationStateComponent> provider;

  public ApplicationStateComponentFactory(ComponentModule serviceFactory,
      Provider<ApplicationStateComponent> provider) {
    this.serviceFactory = serviceFactory;
    this.provider = provider;
  }

  @Override
  public TCSApplicationStateComponent get() {
    // The provider is asked on every get(); sharing depends on the provider's own scope.
    return provide(serviceFactory, provider.get());
  }

  public static ApplicationStateComponentFactory create(
      ComponentModule serviceFactory,
      Provider<ApplicationStateComponent> provider) {
    return new ApplicationStateComponentFactory(serviceFactory, provider)
        ;
  }

  /**
   * A null from provideApplicationStateComponent throws NullPointerException at provision time, so
   * consumers of the framework type never see null.
   */
  public static TCSApplicationStateComponent provide(
      ComponentModule serviceFactory,
      ApplicationStateComponent applicationStateComponent) {
    return Preconditions.checkNotNullFromProvides(
        serviceFactory.provideApplicationStateComponent(applicationStateComponent));
  }
}
