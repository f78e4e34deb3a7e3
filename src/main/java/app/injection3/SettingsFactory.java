package app.injection3;

import javax.inject.Provider;

import app.ui.dialogs.AlertDialogController;

import app.helpers.PushCategoryPresenter;

import dagger.internal.Factory;

import menu.MainMenuView;

import schedule.AlertStore;

import app.push5.PushGroupRepository;

/**
 * Creates a fresh ScheduleViewModel per get(), pulling its five dependencies from their providers
 * at that moment.
 */
public final class SettingsFactory implements Factory<ScheduleViewModel> {
  private final Provider<AlertDialogController> clientProvider;

  private final Provider<PushGroupRepository> configProvider;

  private final Provider<PushCategoryPresenter> mapperProvider;

  private final Provider<AlertStore> alertStoreProvider;

  private final Provider<MainMenuView> settingsProvider;

  /**
   * Only stores the providers; resolution is deferred to get().
   */
  public SettingsFactory(Provider<AlertDialogController> clientProvider,
      Provider<PushGroupRepository> configProvider, Provider<PushCategoryPresenter> mapperProvider,
      Provider<AlertStore> alertStoreProvider, Provider<MainMenuView> settingsProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.mapperProvider = mapperProvider;
    this.alertStoreProvider = alertStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SettingsFactory create(Provider<AlertDialogController> clientProvider,
      Provider<PushGroupRepository> configProvider, Provider<PushCategoryPresenter> mapperProvider,
      Provider<AlertStore> alertStoreProvider, Provider<MainMenuView> settingsProvider) {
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
