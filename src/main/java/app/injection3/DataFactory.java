/*
 * Dagger factory for PushSettingsViewModel. It holds three providers and, on each get, pulls one
 * dialog controller, one handler helper and one push group repository and passes them to the view
 * model constructor. The static create and newInstance let generated code build the factory or the
 * view model directly, without going through providers.
 */
package app.injection3;

import javax.inject.Provider;

import app.utils.BaseHandlerHelper;

import app.ui.dialogs.AlertDialogController;

import dagger.internal.Factory;

import app.push5.PushGroupRepository;

public final class DataFactory implements Factory<PushSettingsViewModel> {
  private final Provider<AlertDialogController> dialogHelperProvider;

  private final Provider<BaseHandlerHelper> handlerUtilsProvider;

  private final Provider<PushGroupRepository> pushManagerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get.
   */
  public DataFactory(Provider<AlertDialogController> dialogHelperProvider,
      Provider<BaseHandlerHelper> handlerUtilsProvider, Provider<PushGroupRepository> pushManagerProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
    this.handlerUtilsProvider = handlerUtilsProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static DataFactory create(Provider<AlertDialogController> dialogHelperProvider,
      Provider<BaseHandlerHelper> handlerUtilsProvider, Provider<PushGroupRepository> pushManagerProvider) {
    return new DataFactory(dialogHelperProvider, handlerUtilsProvider, pushManagerProvider);
  }

  /**
   * Argument order must match the PushSettingsViewModel constructor: dialogHelper, handlerUtils, pushManager.
   */
  public static PushSettingsViewModel newInstance(AlertDialogController dialogHelper,
      BaseHandlerHelper handlerUtils, PushGroupRepository pushManager) {
    return new PushSettingsViewModel(dialogHelper, handlerUtils, pushManager);
  }

  @Override
  public PushSettingsViewModel get() {
    // Each get builds a new view model, and every provider is queried afresh each time.
    return newInstance(dialogHelperProvider.get(), handlerUtilsProvider.get(), pushManagerProvider.get());
  }
}
