package app.di.network;

import okhttp3.CertificatePinner;

import ry.c_2;
import ry.f_2;

/**
 * Supplies the CertificatePinner defined by the module; get asks the module again on every call.
 */
public final class CertificatePinnerFactory implements c_2<CertificatePinner> {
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

  public static CertificatePinner provideCertificatePinner(ParkingApiModule instance) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideCertificatePinner());
  }
}
