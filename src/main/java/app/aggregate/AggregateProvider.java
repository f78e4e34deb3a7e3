/*
 * Supplies TelriTixViewModel instances to a Dagger graph. It pulls one value from each of nine
 * Providers and hands them, with a held ParkingMainComponent, to that component's
 * createParkingPresenter. get collects the values in a fixed order and delegates to the static
 * provideAggregate, which can also be called directly with ready-made arguments. Nothing is cached
 * here: every get asks each Provider again and calls the module again. Whether instances are
 * shared therefore depends only on the bindings behind the Providers and on the module.
 */
package app.aggregate;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.login.LoginUseCase;
import app.login.PaymentPresenter;
import app.login.RequestParkingsUseCase;
import app.parking.map2.ParkingAppState;
import app.search.TelriTixViewModel;
import app.strings2.StringResources;
import app.viewmodel3.OngoingParkingManager;

import javax.inject.Provider;

import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;

/**
 * Builds TelriTixViewModel through ParkingMainComponent.createParkingPresenter from nine dependencies.
 * Several field names do not match their types: tokenProvider gives StringResources,
 * analyticsProvider gives OngoingParkingManager, configProvider gives PaymentPresenter,
 * navigatorProvider gives ParkingAppState and eventBusProvider gives LoginUseCase, so go by the
 * types when wiring.
 */
public final class AggregateProvider implements Factory<TelriTixViewModel> {
  /**
   * The module is held directly rather than behind a Provider, so the same ParkingMainComponent
   * instance serves every get.
   */
  private final ParkingMainComponent module;
  /**
   * Its value goes in as the first argument, named presenter in provideAggregate even though its
   * type is RequestParkingsUseCase.
   */
  private final Provider<RequestParkingsUseCase> presenterProvider;
  private final Provider<StringResources> tokenProvider;
  private final Provider<TCSAndroidPermissionManager> permissionManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<OngoingParkingManager> analyticsProvider;
  private final Provider<PaymentPresenter> configProvider;
  private final Provider<ParkingAppState> navigatorProvider;
  private final Provider<LoginUseCase> eventBusProvider;
  private final Provider<TCSComponentsProvider> componentsProvider;

  /**
   * Only stores the module and providers and calls none of them, so no dependency is built until
   * get. Nulls are not checked here; a null module or Provider surfaces only as a
   * NullPointerException when get runs.
   */
  public AggregateProvider(ParkingMainComponent module,
      Provider<RequestParkingsUseCase> presenterProvider,
      Provider<StringResources> tokenProvider,
      Provider<TCSAndroidPermissionManager> permissionManagerProvider,
      Provider<Context> contextProvider,
      Provider<OngoingParkingManager> analyticsProvider,
      Provider<PaymentPresenter> configProvider,
      Provider<ParkingAppState> navigatorProvider,
      Provider<LoginUseCase> eventBusProvider,
      Provider<TCSComponentsProvider> componentsProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.tokenProvider = tokenProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.componentsProvider = componentsProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order. The nine Provider types
   * are all distinct, so a misordered call fails to compile.
   */
  public static AggregateProvider create(ParkingMainComponent module,
      Provider<RequestParkingsUseCase> presenterProvider,
      Provider<StringResources> tokenProvider,
      Provider<TCSAndroidPermissionManager> permissionManagerProvider,
      Provider<Context> contextProvider,
      Provider<OngoingParkingManager> analyticsProvider,
      Provider<PaymentPresenter> configProvider,
      Provider<ParkingAppState> navigatorProvider,
      Provider<LoginUseCase> eventBusProvider,
      Provider<TCSComponentsProvider> componentsProvider) {
    return new AggregateProvider(module, presenterProvider, tokenProvider,
        permissionManagerProvider, contextProvider, analyticsProvider, configProvider,
        navigatorProvider, eventBusProvider, componentsProvider);
  }

  /**
   * The static form lets callers build the view model without a factory instance. A non-null
   * result from the module is returned unchanged.
   */
  public static TelriTixViewModel provideAggregate(ParkingMainComponent module,
      RequestParkingsUseCase presenter, StringResources stringResources,
      TCSAndroidPermissionManager permissionManager, Context context,
      OngoingParkingManager ongoingParkingManager, PaymentPresenter paymentPresenter,
      ParkingAppState parkingAppState, LoginUseCase loginUseCase,
      TCSComponentsProvider tcsComponentsProvider) {
    // Argument order must match createParkingPresenter's parameter list exactly. A null registry
    // from the module fails here.
    return checkNotNull(module.createParkingPresenter(presenter, stringResources, permissionManager,
        context, ongoingParkingManager, paymentPresenter, parkingAppState, loginUseCase,
        tcsComponentsProvider));
  }

  @Override
  public TelriTixViewModel get() {
    // Each call fetches all nine values anew, in parameter order, before calling the module. A
    // Provider that throws stops the build before createParkingPresenter runs.
    return provideAggregate(module, presenterProvider.get(), tokenProvider.get(),
        permissionManagerProvider.get(), contextProvider.get(), analyticsProvider.get(), configProvider.get(),
        navigatorProvider.get(), eventBusProvider.get(), componentsProvider.get());
  }
}
