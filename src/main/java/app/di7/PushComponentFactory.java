/*
 * Exposes a PushTokenComponent as a TCSPushComponent via ComponentModule.providePushComponent.
 * get() resolves the component from the provider and delegates to the static provide, which calls
 * the module and rejects null.
 */
package app.di7;

import app.components2.PushTokenComponent;
import ch.tcs.android.tcsframework.components.TCSPushComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushComponentFactory implements Factory<TCSPushComponent> {
  private final ComponentModule module;

  private final Provider<PushTokenComponent> provider;

  public PushComponentFactory(ComponentModule module,
      Provider<PushTokenComponent> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A new provider lookup happens on every call.
   */
  @Override
  public TCSPushComponent get() {
    return provide(module, provider.get());
  }

  public static PushComponentFactory create(ComponentModule module,
      Provider<PushTokenComponent> provider) {
    return new PushComponentFactory(module, provider)
        ;
  }

  /**
   * A null TCSPushComponent from the module throws NullPointerException.
   */
  public static TCSPushComponent provide(ComponentModule module,
      PushTokenComponent component) {
    return Preconditions.checkNotNullFromProvides(
        module.providePushComponent(component));
  }
}
