/*
 * Returns the traffic API's base URL string from NetworkModule; it takes no input besides the
 * module.
 */
package injection;

import app.traffic3.NetworkModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of String through NetworkModule; each get() reads its inputs from their providers. */
public final class NetworkModuleTrafficBaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private NetworkModuleTrafficBaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModuleTrafficBaseUrlFactory create(NetworkModule module) {
    return new NetworkModuleTrafficBaseUrlFactory(module);
  }

  @Override
  public String get() {
    // The push URL and the user agent share this String type, so only the wiring decides which
    // Retrofit receives this value.
    return module.provideBaseUrl();
  }
}
