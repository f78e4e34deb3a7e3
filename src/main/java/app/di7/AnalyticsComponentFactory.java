/*
 * Adapts the app's AnalyticsComponent to the framework's TCSAnalyticsComponent by passing it
 * through ComponentModule.provideAnalyticsComponent. get() pulls a component from the provider and
 * hands it to the static provide, which callers holding a component can also use directly.
 */
package app.di7;

import app.components2.AnalyticsComponent;
import ch.tcs.android.tcsframework.components.TCSAnalyticsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsComponentFactory implements
    Factory<TCSAnalyticsComponent> {
  private final ComponentModule module;

  private final Provider<AnalyticsComponent> provider;

  public AnalyticsComponentFactory(ComponentModule module,
      Provider<AnalyticsComponent> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Asks the provider on every call, so the module method runs once per get(); whether the same
   * component comes back depends on the provider's own binding.
   */
  @Override
  public TCSAnalyticsComponent get() {
    return provide(module, provider.get());
  }

  public static AnalyticsComponentFactory create(
      ComponentModule module,
      Provider<AnalyticsComponent> provider) {
    return new AnalyticsComponentFactory(module, provider)
        ;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so no caller
   * ever receives a null TCSAnalyticsComponent.
   */
  public static TCSAnalyticsComponent provide(
      ComponentModule module, AnalyticsComponent analyticsComponent) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAnalyticsComponent(analyticsComponent));
  }
}
