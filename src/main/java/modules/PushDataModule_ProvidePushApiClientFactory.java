/*
 * Supplies the PushClient that PushDataModule's providePushApiClient builds. It is the type the
 * push schedule repository factory takes as its apiService. Each get calls the module again, and a
 * null throws NullPointerException.
 */
package modules;

import app.push.di.PushDataModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pushapi.PushClient;

public final class PushDataModule_ProvidePushApiClientFactory implements Factory<PushClient> {
  private final PushDataModule module;

  public PushDataModule_ProvidePushApiClientFactory(PushDataModule module) {
    this.module = module;
  }

  @Override
  public PushClient get() {
    return providePushApiClient(module);
  }

  public static PushDataModule_ProvidePushApiClientFactory create(PushDataModule module) {
    return new PushDataModule_ProvidePushApiClientFactory(module);
  }

  public static PushClient providePushApiClient(PushDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePushApiClient());
  }
}
