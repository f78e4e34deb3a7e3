/*
 * Adapts a GpsComponent to the framework's TCSGPSComponent using
 * ComponentModule.provideGPSComponent. get() resolves the component from the provider and lets the
 * static provide call the module and check for null.
 */
package app.di7;

import app.components2.GpsComponent;
import ch.tcs.android.tcsframework.components.TCSGPSComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GpsComponentFactory implements
    Factory<TCSGPSComponent> {
  private final ComponentModule module;

  private final Provider<GpsComponent> provider;

  public GpsComponentFactory(ComponentModule module,
      Provider<GpsComponent> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is asked again on each call.
   */
  @Override
  public TCSGPSComponent get() {
    return provide(module, provider.get());
  }

  public static GpsComponentFactory create(
      ComponentModule module,
      Provider<GpsComponent> provider) {
    return new GpsComponentFactory(module, provider)
        ;
  }

  /**
   * A null TCSGPSComponent from the module throws NullPointerException.
   */
  public static TCSGPSComponent provide(
      ComponentModule module, GpsComponent gpsComponent) {
    return Preconditions.checkNotNullFromProvides(
        module.provideGPSComponent(gpsComponent));
  }
}
