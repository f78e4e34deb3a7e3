package app.injection3;

import javax.inject.Provider;

import app.ui.dialogs.AlertDialogController;

import app.data.repository.PushCategoryRepository;

import app.helpers.PushCategoryPresenter;

import dagger.internal.Factory;

import app.preferences2.PreferenceBase;

import menu.MainMenuView;

import app.push5.PushGroupRepository;

/**
 * Creates a fresh PushCategoryViewModel per get(), pulling all six dependencies from their
 * providers at that moment.
 */
public final class HandlerFactory implements Factory<PushCategoryViewModel> {
  private final Provider<PushCategoryRepository> repositoryProvider;

  private final Provider<MainMenuView> settingsProvider;

  private final Provider<AlertDialogController> clientProvider;

  private final Provider<PreferenceBase> storeProvider;

  private final Provider<PushGroupRepository> configProvider;

  private final Provider<PushCategoryPresenter> mapperProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so a missing binding fails there
   * rather than here.
   */
  public HandlerFactory(Provider<PushCategoryRepository> repositoryProvider,
      Provider<MainMenuView> settingsProvider, Provider<AlertDialogController> clientProvider,
      Provider<PreferenceBase> storeProvider, Provider<PushGroupRepository> configProvider,
      Provider<PushCategoryPresenter> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.mapperProvider = mapperProvider;
  }

  public static HandlerFactory create(Provider<PushCategoryRepository> repositoryProvider,
      Provider<MainMenuView> settingsProvider, Provider<AlertDialogController> clientProvider,
      Provider<PreferenceBase> storeProvider, Provider<PushGroupRepository> configProvider,
      Provider<PushCategoryPresenter> mapperProvider) {
    return new HandlerFactory(repositoryProvider, settingsProvider, clientProvider, storeProvider, configProvider, mapperProvider);
  }

  /**
   * Argument order must match the PushCategoryViewModel constructor: repository, settings, client,
   * store, config, mapper. Swapping two same-typed slots would not be caught, but all six types
   * differ here, so a misorder fails to compile.
   */
  public static PushCategoryViewModel newInstance(PushCategoryRepository repository,
      MainMenuView settings, AlertDialogController client, PreferenceBase store,
      PushGroupRepository config, PushCategoryPresenter mapper) {
    return new PushCategoryViewModel(repository, settings, client, store, config, mapper);
  }

  @Override
  public PushCategoryViewModel get() {
    // Providers are called in constructor order; if any provider has side effects on resolution,
    // they run in this sequence.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), clientProvider.get(), storeProvider.get(), configProvider.get(), mapperProvider.get());
  }
}
