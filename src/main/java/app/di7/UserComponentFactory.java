/*
 * get() resolves a TCSUserComponentImpl and passes it through ComponentModule.provideUserComponent
 * via the static provide, returning the result typed as TCSUserComponent. A null result is
 * rejected.
 */
package app.di7;

import app.components2.TCSUserComponentImpl;
import ch.tcs.android.tcsframework.components.TCSUserComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Lets TCSUserComponent be satisfied by TCSUserComponentImpl through ComponentModule.
 */
public final class UserComponentFactory implements Factory<TCSUserComponent> {
  private final ComponentModule module;

  private final Provider<TCSUserComponentImpl> provider;

  public UserComponentFactory(ComponentModule module,
      Provider<TCSUserComponentImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is asked again on every call; this factory caches nothing.
   */
  @Override
  public TCSUserComponent get() {
    return provide(module, provider.get());
  }

  public static UserComponentFactory create(ComponentModule module,
      Provider<TCSUserComponentImpl> provider) {
    return new UserComponentFactory(module, provider)
        ;
  }

  /**
   * A null TCSUserComponent from the module raises NullPointerException.
   */
  public static TCSUserComponent provide(ComponentModule module,
      TCSUserComponentImpl userComponent) {
    return Preconditions.checkNotNullFromProvides(
        module.provideUserComponent(userComponent));
  }
}
