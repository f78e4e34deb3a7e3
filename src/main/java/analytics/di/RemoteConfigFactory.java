package analytics.di;

import com.google.firebase.remoteconfig.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The provided type is com.google.firebase.remoteconfig.a_2. Each get() asks the module again.
 */
public final class RemoteConfigFactory implements Factory<a_2> {
  private final RemoteConfigModule module;

  public RemoteConfigFactory(RemoteConfigModule module) {
    this.module = module;
  }

  public static RemoteConfigFactory create(RemoteConfigModule module) {
    return new RemoteConfigFactory(module);
  }

  public static a_2 provideInstance(RemoteConfigModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteConfig());
  }

  @Override
  public a_2 get() {
    return provideInstance(module);
  }
}
