/*
 * Hands the graph the FirebaseRemoteConfig that ProvidersModule builds. The graph calls get()
 * whenever it needs the value. Whether that value is fresh or shared is decided by the module
 * method alone, since this factory keeps nothing between calls.
 */
package injection;

import app.di.providers.ProvidersModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of FirebaseRemoteConfig through ProvidersModule; each get() reads its inputs from their providers. */
public final class ProvidersModuleRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final ProvidersModule module;

  private ProvidersModuleRemoteConfigFactory(ProvidersModule module) {
    this.module = module;
  }

  /**
   * The constructor is private, so a factory is only made here, with its module fixed for its
   * whole life.
   */
  public static ProvidersModuleRemoteConfigFactory create(ProvidersModule module) {
    return new ProvidersModuleRemoteConfigFactory(module);
  }

  @Override
  public FirebaseRemoteConfig get() {
    return module.provideRemoteConfig();
  }
}
