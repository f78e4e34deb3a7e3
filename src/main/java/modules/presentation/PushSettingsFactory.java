package modules.presentation;

import app.deviceinfo.EventsApi2;
import app.tracking3.AnalyticsManager;
import ui.swipe.DelayedRemovalHandler;

import javax.inject.Provider;

import app.contracts.DataSource;
import modules.ModulesManager;

import dagger.internal.Factory;

/**
 * Factory that creates {@link ActiveModulesPresenter} instances from its providers.
 */
public final class PushSettingsFactory implements Factory<ActiveModulesPresenter> {
  /**
   * Provider names here do not describe their types, such as clockProvider holding an
   * AnalyticsManager; match by type when editing.
   */
  private final Provider<ModulesManager> dataProvider;

  private final Provider<DataSource> clientProvider;

  private final Provider<AnalyticsManager> clockProvider;

  private final Provider<DelayedRemovalHandler> storageProvider;

  private final Provider<EventsApi2> configProvider;

  public PushSettingsFactory(Provider<ModulesManager> dataProvider,
      Provider<DataSource> clientProvider, Provider<AnalyticsManager> clockProvider,
      Provider<DelayedRemovalHandler> storageProvider, Provider<EventsApi2> configProvider) {
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.clockProvider = clockProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ActiveModulesPresenter get() {
    // Each provider is queried on every call, so no presenter instance is cached by this factory.
    return newInstance(dataProvider.get(), clientProvider.get(), clockProvider.get(), storageProvider.get(), configProvider.get());
  }

  public static PushSettingsFactory create(Provider<ModulesManager> dataProvider,
      Provider<DataSource> clientProvider, Provider<AnalyticsManager> clockProvider,
      Provider<DelayedRemovalHandler> storageProvider, Provider<EventsApi2> configProvider) {
    return new PushSettingsFactory(dataProvider, clientProvider, clockProvider, storageProvider, configProvider);
  }

  /**
   * Builds the presenter from already resolved values in the constructor's parameter order.
   */
  public static ActiveModulesPresenter newInstance(ModulesManager data, DataSource client,
      AnalyticsManager clock, DelayedRemovalHandler storage, EventsApi2 config) {
    return new ActiveModulesPresenter(data, client, clock, storage, config);
  }
}
