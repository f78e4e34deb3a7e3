/*
 * Builds the PushGroupRepository from a PushClient and a PushScheduleParser, each taken from its
 * own Provider and handed to PushDataModule's providePushScheduleRepository. Both providers are
 * resolved on every get, the client before the parser, so the repository is built from whatever
 * each returns at that moment; the factory caches nothing. A null repository throws
 * NullPointerException instead of being injected.
 */
package modules;

import app.push.di.PushDataModule;
import ch.tcs.android.pushmodulebase.data.models.PushScheduleParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import push.data.PushGroupRepository;
import pushapi.PushClient;

public final class PushDataModule_ProvidePushScheduleRepositoryFactory implements Factory<PushGroupRepository> {
  private final PushDataModule module;
  private final Provider<PushClient> apiServiceProvider;
  private final Provider<PushScheduleParser> pushScheduleParserProvider;

  public PushDataModule_ProvidePushScheduleRepositoryFactory(PushDataModule module, Provider<PushClient> apiServiceProvider, Provider<PushScheduleParser> pushScheduleParserProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.pushScheduleParserProvider = pushScheduleParserProvider;
  }

  @Override
  public PushGroupRepository get() {
    return providePushScheduleRepository(module, apiServiceProvider.get(), pushScheduleParserProvider.get());
  }

  public static PushDataModule_ProvidePushScheduleRepositoryFactory create(PushDataModule module, Provider<PushClient> apiServiceProvider, Provider<PushScheduleParser> pushScheduleParserProvider) {
    return new PushDataModule_ProvidePushScheduleRepositoryFactory(module, apiServiceProvider, pushScheduleParserProvider);
  }

  /**
   * Lets a caller that has both inputs build the repository without Providers.
   */
  public static PushGroupRepository providePushScheduleRepository(PushDataModule instance, PushClient apiService, PushScheduleParser pushScheduleParser) {
    return Preconditions.checkNotNullFromProvides(instance.providePushScheduleRepository(apiService, pushScheduleParser));
  }
}
