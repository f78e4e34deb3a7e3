/*
 * Wraps the Firebase Remote Config instance from its provider in a new FbrcUtil on every get().
 * This is the type HomeLocationPreferencesFactory takes through its provider.
 */
package injection;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import helpers.FbrcUtil;
import javax.inject.Provider;

/** Factory of the traffic remote config values; each get() reads the remote config from its provider. */
public final class LocationPreferencesFactory implements Factory<FbrcUtil> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private LocationPreferencesFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static LocationPreferencesFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new LocationPreferencesFactory(remoteConfigProvider);
  }

  @Override
  public FbrcUtil get() {
    // There is no caching here: two calls give two FbrcUtil objects over whatever config instance
    // the provider returns.
    return new FbrcUtil(remoteConfigProvider.get());
  }
}
