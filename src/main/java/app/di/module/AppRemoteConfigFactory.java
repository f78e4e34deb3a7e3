/*
 * Supplies FirebaseRemoteConfig from AppModule.provideRemoteConfig, reading a Context from its
 * provider on each get() and passing it along. The factory keeps no instance, so every get runs
 * the module method again. Any sharing of the config object comes from that method.
 */
package app.di.module;

import android.content.Context;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppRemoteConfigFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module, contextProvider.get());
  }

  public static AppRemoteConfigFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppRemoteConfigFactory(module, contextProvider);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(context));
  }
}
