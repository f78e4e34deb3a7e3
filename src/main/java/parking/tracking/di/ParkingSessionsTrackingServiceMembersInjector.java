/*
 * Injects four dependencies into a ParkingSessionsTrackingService, a type from another package
 * whose fields are assigned directly here. injectMembers resolves each stored provider once and
 * passes the value to the matching static inject method. The static methods can also be called on
 * their own to set a single field.
 */
package parking.tracking.di;

import ch.tcs.android.parking2020.domain.services.ParkingSessionsTrackingService;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import app.parking3.ParkingNotificationScheduler;

import app.login.PaymentPresenter;

import app.parking.map2.ParkingAppState;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParkingSessionsTrackingServiceMembersInjector implements MembersInjector<ParkingSessionsTrackingService> {
  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  private final Provider<ParkingNotificationScheduler> notificationSchedulerProvider;

  private final Provider<PaymentPresenter> paymentPresenterProvider;

  /**
   * Supplies ParkingAppState, the same type that the fragment injector and several view model
   * factories request.
   */
  private final Provider<ParkingAppState> appStateProvider;

  /**
   * Stores the providers without calling them; values are produced only when injectMembers runs.
   */
  public ParkingSessionsTrackingServiceMembersInjector(
      Provider<TCSComponentsProvider> componentsProviderProvider,
      Provider<ParkingNotificationScheduler> notificationSchedulerProvider,
      Provider<PaymentPresenter> paymentPresenterProvider,
      Provider<ParkingAppState> appStateProvider) {
    this.componentsProviderProvider = componentsProviderProvider;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
    this.paymentPresenterProvider = paymentPresenterProvider;
    this.appStateProvider = appStateProvider;
  }

  /**
   * Fields are assigned in the written order. A provider that throws leaves the fields before it
   * set and the rest unchanged, and repeating the call overwrites every field with fresh provider
   * results.
   */
  @Override
  public void injectMembers(ParkingSessionsTrackingService instance) {
    injectComponentsProvider(instance, componentsProviderProvider.get());
    injectNotificationScheduler(instance, notificationSchedulerProvider.get());
    injectPaymentPresenter(instance, paymentPresenterProvider.get());
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectComponentsProvider(ParkingSessionsTrackingService instance,
      TCSComponentsProvider componentsProvider) {
    instance.componentsProvider = componentsProvider;
  }

  public static void injectNotificationScheduler(ParkingSessionsTrackingService instance,
      ParkingNotificationScheduler notificationScheduler) {
    instance.notificationScheduler = notificationScheduler;
  }

  public static void injectPaymentPresenter(ParkingSessionsTrackingService instance,
      PaymentPresenter paymentPresenter) {
    instance.paymentPresenter = paymentPresenter;
  }

  public static void injectAppState(ParkingSessionsTrackingService instance, ParkingAppState appState) {
    instance.appState = appState;
  }
}
