package app.injection3;

import provider.Provider2;

import app.utils.BaseHandlerHelper;

import app.ui.dialogs.AlertDialogController;

import factory.Factory;

import app.push5.PushGroupRepository;

/**
 * Creates a fresh PushSettingsViewModel per get() from three providers.
 */
public final class DataFactory implements Factory<PushSettingsViewModel> {
  private final Provider2<AlertDialogController> clientProvider;

  private final Provider2<BaseHandlerHelper> handlerProvider;

  private final Provider2<PushGroupRepository> configProvider;

  /**
   * Only stores the providers; resolution is deferred to get().
   */
  public DataFactory(Provider2<AlertDialogController> clientProvider,
      Provider2<BaseHandlerHelper> handlerProvider, Provider2<PushGroupRepository> configProvider) {
    this.clientProvider = clientProvider;
    this.handlerProvider = handlerProvider;
    this.configProvider = configProvider;
  }

  public static DataFactory create(Provider2<AlertDialogController> clientProvider,
      Provider2<BaseHandlerHelper> handlerProvider, Provider2<PushGroupRepository> configProvider) {
    return new DataFactory(clientProvider, handlerProvider, configProvider);
  }

  /**
   * Argument order must match the PushSettingsViewModel constructor: client, handler, config.
   */
  public static PushSettingsViewModel newInstance(AlertDialogController client,
      BaseHandlerHelper handler, PushGroupRepository config) {
    return new PushSettingsViewModel(client, handler, config);
  }

  @Override
  public PushSettingsViewModel get() {
    // Each call resolves all three providers again, so scoping of the returned objects depends on
    // their bindings.
    return newInstance(clientProvider.get(), handlerProvider.get(), configProvider.get());
  }
}
