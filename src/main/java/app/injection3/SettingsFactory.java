package app.injection3;

import provider.Provider2;

import app.ui.dialogs.AlertDialogController;

import app.helpers.PushCategoryPresenter;

import factory.Factory;

import mainmenu.MainMenuView;

import alertstore.AlertStore;

import app.push5.PushGroupRepository;

/**
 * Creates a fresh ScheduleViewModel per get(), pulling its five dependencies from their providers
 * at that moment.
 */
public final class SettingsFactory implements Factory<ScheduleViewModel> {
  private final Provider2<AlertDialogController> clientProvider;

  private final Provider2<PushGroupRepository> configProvider;

  private final Provider2<PushCategoryPresenter> mapperProvider;

  private final Provider2<AlertStore> alertStoreProvider;

  private final Provider2<MainMenuView> settingsProvider;

  /**
   * Only stores the providers; resolution is deferred to get().
   */
  public SettingsFactory(Provider2<AlertDialogController> clientProvider,
      Provider2<PushGroupRepository> configProvider, Provider2<PushCategoryPresenter> mapperProvider,
      Provider2<AlertStore> alertStoreProvider, Provider2<MainMenuView> settingsProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.mapperProvider = mapperProvider;
    this.alertStoreProvider = alertStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SettingsFactory create(Provider2<AlertDialogController> clientProvider,
      Provider2<PushGroupRepository> configProvider, Provider2<PushCategoryPresenter> mapperProvider,
      Provider2<AlertStore> alertStoreProvider, Provider2<MainMenuView> settingsProvider) {
    return new SettingsFactory(clientProvider, configProvider, mapperProvider, alertStoreProvider, settingsProvider);
  }

  /**
   * Argument order must match the ScheduleViewModel constructor: client, config, mapper,
   * alertStore, settings. Each type is distinct, so a misorder would fail to compile.
   */
  public static ScheduleViewModel newInstance(AlertDialogController client,
      PushGroupRepository config, PushCategoryPresenter mapper, AlertStore alertStore,
      MainMenuView settings) {
    return new ScheduleViewModel(client, config, mapper, alertStore, settings);
  }

  @Override
  public ScheduleViewModel get() {
    // Providers are resolved in constructor order on every call, so each ScheduleViewModel gets
    // whatever instances the bindings hand out then.
    return newInstance(clientProvider.get(), configProvider.get(), mapperProvider.get(), alertStoreProvider.get(), settingsProvider.get());
  }
}
