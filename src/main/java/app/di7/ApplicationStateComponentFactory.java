/*
 * Exposes an ApplicationStateComponent as a TCSApplicationStateComponent through
 * ComponentModule.provideApplicationStateComponent. get() resolves the component from the
 * provider, then the static provide calls the module and refuses a null result.
 */
package app.di7;

import app.components2.ApplicationStateComponent;
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationStateComponentFactory implements
    Factory<TCSApplicationStateComponent> {
  private final ComponentModule module;

  private final Provider<ApplicationStateComponent> provider;

  public ApplicationStateComponentFactory(ComponentModule module,
      Provider<ApplicationStateComponent> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Resolves the provider on each call and passes the component straight to provide.
   */
  @Override
  public TCSApplicationStateComponent get() {
    return provide(module, provider.get());
  }

  public static ApplicationStateComponentFactory create(
      ComponentModule module,
      Provider<ApplicationStateComponent> provider) {
    return new ApplicationStateComponentFactory(module, provider)
        ;
  }

  /**
   * A null value from the module causes NullPointerException rather than a null binding.
   */
  public static TCSApplicationStateComponent provide(
      ComponentModule module,
      ApplicationStateComponent applicationStateComponent) {
    return Preconditions.checkNotNullFromProvides(
        module.provideApplicationStateComponent(applicationStateComponent));
  }
}
