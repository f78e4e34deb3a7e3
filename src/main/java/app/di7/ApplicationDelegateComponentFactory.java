/*
 * Exposes an ApplicationDelegateComponent as a TCSApplicationDelegateComponent by routing it
 * through ComponentModule.provideLoginStateComponent. get() resolves the component from the
 * provider and passes it to the static provide, which adds the null check on the module's return
 * value.
 */
package app.di7;

import app.components2.ApplicationDelegateComponent;
import ch.tcs.android.tcsframework.components.TCSApplicationDelegateComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationDelegateComponentFactory implements
    Factory<TCSApplicationDelegateComponent> {
  private final ComponentModule module;

  private final Provider<ApplicationDelegateComponent> provider;

  public ApplicationDelegateComponentFactory(ComponentModule module,
      Provider<ApplicationDelegateComponent> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is consulted on every call; this factory keeps no instance of its own.
   */
  @Override
  public TCSApplicationDelegateComponent get() {
    return provide(module, provider.get());
  }

  public static ApplicationDelegateComponentFactory create(
      ComponentModule module,
      Provider<ApplicationDelegateComponent> provider) {
    return new ApplicationDelegateComponentFactory(module, provider)
        ;
  }

  /**
   * The module method invoked is provideLoginStateComponent, whatever the parameter's type name
   * suggests. A null return throws NullPointerException.
   */
  public static TCSApplicationDelegateComponent provide(
      ComponentModule module,
      ApplicationDelegateComponent applicationDelegateComponent) {
    return Preconditions.checkNotNullFromProvides(
        module.provideLoginStateComponent(applicationDelegateComponent));
  }
}
