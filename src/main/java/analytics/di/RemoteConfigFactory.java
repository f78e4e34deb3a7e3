/*
 * Supplies FirebaseRemoteConfig from RemoteConfigModule.provideRemoteConfig, which takes no
 * arguments, so this factory holds no providers and resolves nothing before the call.
 */
package analytics.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The provided type is FirebaseRemoteConfig. Each get() asks the module again.
 */
public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final RemoteConfigModule module;

  public RemoteConfigFactory(RemoteConfigModule module) {
    this.module = module;
  }

  public static RemoteConfigFactory create(RemoteConfigModule module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideInstance(RemoteConfigModule module) {
    // Whether every call yields the same FirebaseRemoteConfig is decided inside the module; a null
    // result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteConfig());
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance(module);
  }
}
