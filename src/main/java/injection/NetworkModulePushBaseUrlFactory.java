/*
 * Returns the push server's base URL string from NetworkModule, with no input besides the module.
 */
package injection;

import app.traffic3.NetworkModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of String through NetworkModule; each get() reads its inputs from their providers. */
public final class NetworkModulePushBaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private NetworkModulePushBaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModulePushBaseUrlFactory create(NetworkModule module) {
    return new NetworkModulePushBaseUrlFactory(module);
  }

  @Override
  public String get() {
    // Three factories here yield a plain String, so the type alone does not tell them apart; this
    // one returns the push URL.
    return module.providePushBaseUrl();
  }
}
