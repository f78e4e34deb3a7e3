/*
 * Builds the user agent string by giving NetworkModule the Android context from its provider.
 */
package injection;

import android.content.Context;
import app.traffic3.NetworkModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of String through NetworkModule; each get() reads its inputs from their providers. */
public final class NetworkModuleUserAgentFactory implements Factory<String> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  private NetworkModuleUserAgentFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModuleUserAgentFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModuleUserAgentFactory(module, contextProvider);
  }

  @Override
  public String get() {
    // Recomputed on every get() from the context current at that moment; the result is the kind of
    // string NetworkModuleHeaderInterceptorFactory takes as its user agent.
    return module.buildUserAgent(contextProvider.get());
  }
}
