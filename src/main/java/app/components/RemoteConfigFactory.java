/*
 * Obtains a FirebaseRemoteConfig from the ModuleServices module by handing it the Context resolved
 * from contextProvider, so the context binding must be available before this factory can produce a
 * value.
 */
package app.components;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final ModuleServices module;

  private final Provider<Context> contextProvider;

  public RemoteConfigFactory(ModuleServices module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RemoteConfigFactory create(ModuleServices module,
      Provider<Context> contextProvider) {
    return new RemoteConfigFactory(module, contextProvider);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(ModuleServices instance, Context context) {
    // A null return from the module is turned into a NullPointerException here rather than passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(context));
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module, contextProvider.get());
  }
}
