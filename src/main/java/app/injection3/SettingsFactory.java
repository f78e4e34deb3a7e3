/*
 * Dagger factory for ScheduleViewModel. It keeps five providers, for a dialog controller, a push
 * group repository, a category presenter, an alert store and a main menu view, and on each get
 * resolves all five and passes them to newInstance, which calls the view model constructor. create
 * mirrors the constructor for generated code, while newInstance serves callers that already hold
 * the dependencies.
 */
package app.injection3;

import javax.inject.Provider;

import app.ui.dialogs.AlertDialogController;

import app.helpers.PushCategoryPresenter;

import dagger.internal.Factory;

import menu.MainMenuView;

import schedule.AlertStore;

import app.push5.PushGroupRepository;

public final class SettingsFactory implements Factory<ScheduleViewModel> {
  private final Provider<AlertDialogController> dialogHelperProvider;

  private final Provider<PushGroupRepository> pushManagerProvider;

  private final Provider<PushCategoryPresenter> pushDataUtilsProvider;

  private final Provider<AlertStore> scheduleUtilsProvider;

  private final Provider<MainMenuView> navigatorProvider;

  /**
   * Only stores the providers; none is called until get.
   */
  public SettingsFactory(Provider<AlertDialogController> dialogHelperProvider,
      Provider<PushGroupRepository> pushManagerProvider, Provider<PushCategoryPresenter> pushDataUtilsProvider,
      Provider<AlertStore> scheduleUtilsProvider, Provider<MainMenuView> navigatorProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.pushDataUtilsProvider = pushDataUtilsProvider;
    this.scheduleUtilsProvider = scheduleUtilsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static SettingsFactory create(Provider<AlertDialogController> dialogHelperProvider,
      Provider<PushGroupRepository> pushManagerProvider, Provider<PushCategoryPresenter> pushDataUtilsProvider,
      Provider<AlertStore> scheduleUtilsProvider, Provider<MainMenuView> navigatorProvider) {
    // Keeps the constructor's parameter order.
    return new SettingsFactory(dialogHelperProvider, pushManagerProvider, pushDataUtilsProvider, scheduleUtilsProvider, navigatorProvider);
  }

  /**
   * Argument order must match the ScheduleViewModel constructor: dialogHelper, pushManager, pushDataUtils,
   * scheduleUtils, navigator. Each type is distinct, so a misorder would fail to compile.
   */
  public static ScheduleViewModel newInstance(AlertDialogController dialogHelper,
      PushGroupRepository pushManager, PushCategoryPresenter pushDataUtils, AlertStore scheduleUtils,
      MainMenuView navigator) {
    return new ScheduleViewModel(dialogHelper, pushManager, pushDataUtils, scheduleUtils, navigator);
  }

  @Override
  public ScheduleViewModel get() {
    // Providers are called in the listed order on every get, so each call yields a new view model
    // with freshly requested dependencies.
    return newInstance(dialogHelperProvider.get(), pushManagerProvider.get(), pushDataUtilsProvider.get(), scheduleUtilsProvider.get(), navigatorProvider.get());
  }
}
