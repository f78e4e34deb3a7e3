/*
 * Obtains FirebaseRemoteConfig from AppModule.provideRemoteConfig(), which here takes no Context,
 * unlike the ModuleServices variant; get() calls the module each time, and a null result throws.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public FirebaseRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  public static FirebaseRemoteConfigFactory create(AppModule module) {
    return new FirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(module);
  }
}
