package app.credit;

import android.app.Activity;

import javax.inject.Provider;

import app.login.CreditUseCase;
import app.login.LoadUserDataUseCase;

import app.navigation.ParkingNavigator;

import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingErrorHandler;

import app.parking3.PaymentMeanCache;
import app.parking3.PromotionStore;
import app.parking3.VehicleApiCache;

import app.strings2.StringResources;

import dagger.internal.Factory;

/**
 * Each get resolves eleven dependencies, including the current Activity, and builds a new
 * CreditInputViewModel.
 */
public final class ActivityComponentFactory implements Factory<CreditInputViewModel> {
  private final Provider<Activity> activityProvider;

  private final Provider<CreditUseCase> repositoryProvider;

  private final Provider<PromotionStore> configProvider;

  private final Provider<ParkingNavigator> presenterProvider;

  private final Provider<DialogPresenter> modelProvider;

  private final Provider<StringResources> coordinatorProvider;

  private final Provider<VehicleApiCache> routerProvider;

  private final Provider<PaymentMeanCache> dialogsProvider;

  private final Provider<LoadUserDataUseCase> interactorProvider;

  private final Provider<ParkingAnalyticsTracker> apiProvider;

  private final Provider<ParkingErrorHandler> sessionProvider;

  public ActivityComponentFactory(Provider<Activity> activityProvider,
      Provider<CreditUseCase> repositoryProvider,
      Provider<PromotionStore> configProvider,
      Provider<ParkingNavigator> presenterProvider,
      Provider<DialogPresenter> modelProvider,
      Provider<StringResources> coordinatorProvider,
      Provider<VehicleApiCache> routerProvider,
      Provider<PaymentMeanCache> dialogsProvider,
      Provider<LoadUserDataUseCase> interactorProvider,
      Provider<ParkingAnalyticsTracker> apiProvider,
      Provider<ParkingErrorHandler> sessionProvider) {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.routerProvider = routerProvider;
    this.dialogsProvider = dialogsProvider;
    this.interactorProvider = interactorProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CreditInputViewModel get() {
    // The eleven arguments pass positionally in field order, which must match the constructor of
    // CreditInputViewModel; the field names do not describe the types they hold.
    return provideActivityComponent(activityProvider.get(), repositoryProvider.get(), configProvider.get(), presenterProvider.get(), modelProvider.get(), coordinatorProvider.get(), routerProvider.get(), dialogsProvider.get(), interactorProvider.get(), apiProvider.get(), sessionProvider.get());
  }

  public static ActivityComponentFactory create(Provider<Activity> activityProvider,
      Provider<CreditUseCase> repositoryProvider,
      Provider<PromotionStore> configProvider,
      Provider<ParkingNavigator> presenterProvider,
      Provider<DialogPresenter> modelProvider,
      Provider<StringResources> coordinatorProvider,
      Provider<VehicleApiCache> routerProvider,
      Provider<PaymentMeanCache> dialogsProvider,
      Provider<LoadUserDataUseCase> interactorProvider,
      Provider<ParkingAnalyticsTracker> apiProvider,
      Provider<ParkingErrorHandler> sessionProvider) {
    return new ActivityComponentFactory(activityProvider, repositoryProvider, configProvider, presenterProvider, modelProvider, coordinatorProvider, routerProvider, dialogsProvider, interactorProvider, apiProvider, sessionProvider);
  }

  /**
   * Static builder for already-resolved values; keep the parameter order in step with the
   * constructor, since only the types guard against a reorder.
   */
  public static CreditInputViewModel provideActivityComponent(Activity activity,
      CreditUseCase repository, PromotionStore config, ParkingNavigator presenter,
      DialogPresenter model, StringResources coordinator, VehicleApiCache router,
      PaymentMeanCache dialogs, LoadUserDataUseCase interactor, ParkingAnalyticsTracker api,
      ParkingErrorHandler session) {
    return new CreditInputViewModel(activity, repository, config, presenter, model, coordinator, router, dialogs, interactor, api, session);
  }
}
