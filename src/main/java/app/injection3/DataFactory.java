package app.injection3;

import javax.inject.Provider;

import app.utils.BaseHandlerHelper;

import app.ui.dialogs.AlertDialogController;

import dagger.internal.Factory;

import app.push5.PushGroupRepository;

/**
 * Creates a fresh PushSettingsViewModel per get() from three providers.
 */
public final class DataFactory implements Factory<PushSettingsViewModel> {
  private final Provider<AlertDialogController> clientProvider;

  private final Provider<BaseHandlerHelper> handlerProvider;

  private final Provider<PushGroupRepository> configProvider;

  /**
   * Only stores the providers; resolution is deferred to get().
   */
  public DataFactory(Provider<AlertDialogController> clientProvider,
      Provider<BaseHandlerHelper> handlerProvider, Provider<PushGroupRepository> configProvider) {
    this.clientProvider = clientProvider;
    this.handlerProvider = handlerProvider;
    this.configProvider = configProvider;
  }

  public static DataFactory create(Provider<AlertDialogController> clientProvider,
      Provider<BaseHandlerHelper> handlerProvider, Provider<PushGroupRepository> configProvider) {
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
