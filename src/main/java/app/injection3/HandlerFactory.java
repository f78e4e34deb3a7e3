/*
 * Dagger factory that builds a PushCategoryViewModel from six dependencies: a category repository,
 * a main menu view, a dialog controller, preferences, a push group repository and a category
 * presenter. The constructor only stores the six providers; get resolves each one and hands the
 * results to newInstance, which calls the view model constructor. create is a static twin of the
 * constructor, and newInstance can be used alone when the dependencies are already at hand.
 */
package app.injection3;

import javax.inject.Provider;

import app.ui.dialogs.AlertDialogController;

import app.data.repository.PushCategoryRepository;

import app.helpers.PushCategoryPresenter;

import dagger.internal.Factory;

import app.preferences2.PreferenceBase;

import menu.MainMenuView;

import app.push5.PushGroupRepository;

public final class HandlerFactory implements Factory<PushCategoryViewModel> {
  private final Provider<PushCategoryRepository> repositoryProvider;

  private final Provider<MainMenuView> navigatorProvider;

  private final Provider<AlertDialogController> dialogHelperProvider;

  private final Provider<PreferenceBase> pushPreferencesProvider;

  private final Provider<PushGroupRepository> pushManagerProvider;

  private final Provider<PushCategoryPresenter> pushDataUtilsProvider;

  /**
   * Nothing is resolved here; the providers are kept for later calls to get, so obtaining the
   * dependencies is deferred until then.
   */
  public HandlerFactory(Provider<PushCategoryRepository> repositoryProvider,
      Provider<MainMenuView> navigatorProvider, Provider<AlertDialogController> dialogHelperProvider,
      Provider<PreferenceBase> pushPreferencesProvider, Provider<PushGroupRepository> pushManagerProvider,
      Provider<PushCategoryPresenter> pushDataUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.pushDataUtilsProvider = pushDataUtilsProvider;
  }

  public static HandlerFactory create(Provider<PushCategoryRepository> repositoryProvider,
      Provider<MainMenuView> navigatorProvider, Provider<AlertDialogController> dialogHelperProvider,
      Provider<PreferenceBase> pushPreferencesProvider, Provider<PushGroupRepository> pushManagerProvider,
      Provider<PushCategoryPresenter> pushDataUtilsProvider) {
    // Keeps the same argument order as the constructor.
    return new HandlerFactory(repositoryProvider, navigatorProvider, dialogHelperProvider, pushPreferencesProvider, pushManagerProvider, pushDataUtilsProvider);
  }

  /**
   * Argument order must match the PushCategoryViewModel constructor: repository, navigator, dialogHelper,
   * pushPreferences, pushManager, pushDataUtils. Swapping two same-typed slots would not be caught, but all six types
   * differ here, so a misorder fails to compile.
   */
  public static PushCategoryViewModel newInstance(PushCategoryRepository repository,
      MainMenuView navigator, AlertDialogController dialogHelper, PreferenceBase pushPreferences,
      PushGroupRepository pushManager, PushCategoryPresenter pushDataUtils) {
    return new PushCategoryViewModel(repository, navigator, dialogHelper, pushPreferences, pushManager, pushDataUtils);
  }

  @Override
  public PushCategoryViewModel get() {
    // The six providers are called left to right on each get, and a new view model comes back
    // every time; if any provider throws, no view model is built.
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), dialogHelperProvider.get(), pushPreferencesProvider.get(), pushManagerProvider.get(), pushDataUtilsProvider.get());
  }
}
