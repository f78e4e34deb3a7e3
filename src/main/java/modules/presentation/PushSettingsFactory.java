package modules.presentation;

import app.deviceinfo.EventsApi2;
import app.tracking3.AnalyticsManager;
import ui.swipe.DelayedRemovalHandler;

import c10.a_2;

import common.DataSource;
import common.ModulesManager;

import ry.c_2;

/**
 * Factory that creates {@link ActiveModulesPresenter} instances from its providers.
 */
public final class PushSettingsFactory implements c_2<ActiveModulesPresenter> {
  /**
   * Provider names here do not describe their types, such as clockProvider holding an
   * AnalyticsManager; match by type when editing.
   */
  private final a_2<ModulesManager> dataProvider;

  private final a_2<DataSource> clientProvider;

  private final a_2<AnalyticsManager> clockProvider;

  private final a_2<DelayedRemovalHandler> storageProvider;

  private final a_2<EventsApi2> configProvider;

  public PushSettingsFactory(a_2<ModulesManager> dataProvider,
      a_2<DataSource> clientProvider, a_2<AnalyticsManager> clockProvider,
      a_2<DelayedRemovalHandler> storageProvider, a_2<EventsApi2> configProvider) {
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

  public static PushSettingsFactory create(a_2<ModulesManager> dataProvider,
      a_2<DataSource> clientProvider, a_2<AnalyticsManager> clockProvider,
      a_2<DelayedRemovalHandler> storageProvider, a_2<EventsApi2> configProvider) {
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
