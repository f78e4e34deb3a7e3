package app.di7;

import app.components2.GpsComponent;
import ch.tcs.android.tcsframework.components.TCSGPSComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Lets TCSGPSComponent be satisfied by the app's GpsComponent through ComponentModule.
 */
public final class GpsComponentFactory implements
    Factory<TCSGPSComponent> {
  private final ComponentModule serviceFactory;

  private final Provider<GpsComponent> provider;

  public GpsComponentFactory(ComponentModule serviceFactory,
      Provider<GpsComponent> provider) {
    this.serviceFactory = serviceFactory;
    this.provider = provider;
  }

  @Override
  public TCSGPSComponent get() {
    // The GPS component is requested on every get(); no instance is cached here.
    return provide(serviceFactory, provider.get());
  }

  public static GpsComponentFactory create(
      ComponentModule serviceFactory,
      Provider<GpsComponent> provider) {
    return new GpsComponentFactory(serviceFactory, provider)
        ;
  }

  /**
   * A null from provideGPSComponent throws NullPointerException, so a missing binding fails at
   * provision time.
   */
  public static TCSGPSComponent provide(
      ComponentModule serviceFactory, GpsComponent gpsComponent) {
    return Preconditions.checkNotNullFromProvides(
        serviceFactory.provideGPSComponent(gpsComponent));
  }
}
