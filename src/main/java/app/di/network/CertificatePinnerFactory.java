/*
 * Supplies the OkHttp CertificatePinner with no graph dependencies. get() forwards to the module's
 * provideCertificatePinner through the static helper, and the module is called again on every
 * get().
 */
package app.di.network;

import okhttp3.CertificatePinner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificatePinnerFactory implements Factory<CertificatePinner> {
  private final ParkingApiModule networkModule;

  public CertificatePinnerFactory(ParkingApiModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(networkModule);
  }

  public static CertificatePinnerFactory create(ParkingApiModule networkModule) {
    return new CertificatePinnerFactory(networkModule);
  }

  /**
   * Callable without a factory instance; a null pinner from the module is rejected by Dagger's
   * check.
   */
  public static CertificatePinner provideCertificatePinner(ParkingApiModule instance) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCertificatePinner());
  }
}
