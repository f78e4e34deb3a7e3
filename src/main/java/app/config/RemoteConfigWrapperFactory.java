/*
 * Dagger factory that builds a RemoteTrafficConfig around the FirebaseRemoteConfig its provider
 * returns; get and the static newInstance share one construction path.
 */
package app.config;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteConfigWrapperFactory implements Factory<RemoteTrafficConfig> {
  private final Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigWrapperFactory(Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static RemoteConfigWrapperFactory create(Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigWrapperFactory(remoteConfigProvider);
  }

  public static RemoteTrafficConfig newInstance(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    return new RemoteTrafficConfig(remoteConfig);
  }

  @Override
  public RemoteTrafficConfig get() {
    // The provider is called on every get, and a new wrapper is built each time; nothing is cached
    // here.
    return newInstance(remoteConfigProvider.get());
  }
}
