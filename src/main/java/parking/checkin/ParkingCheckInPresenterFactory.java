/*
 * Builds CheckInViewModel instances from eighteen providers. The constructor and create() keep the
 * providers. Each get() resolves every provider once and hands the values to newInstance(), which
 * calls the CheckInViewModel constructor. Callers that already hold the values can call
 * newInstance() directly and skip the providers. Only the provider references are stored, so the
 * factory never reuses a view model.
 */
package parking.checkin;

import android.app.Activity;

import app.navigation.ParkingNavigator;

import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingDemoTutorial;
import app.parking.map2.ParkingDialogUtils;
import app.parking.map2.ParkingErrorHandler;
import app.parking.map2.ParkingTimeFormatter;
import app.parking.map2.PriceFormatter;

import app.parking3.PaymentMeanCache;
import app.parking3.PromotionStore;
import app.parking3.VehicleApiCache;

import app.strings2.StringResources;

import app.viewmodel3.OngoingParkingManager;

import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import inject.Provider;

import parking.repository.ParkingSpacesRepository;

import internal.Factory;

public final class ParkingCheckInPresenterFactory implements Factory<CheckInViewModel> {
    /**
     * Many field names do not describe the type they hold. For example, contextProvider supplies
     * StringResources, managerProvider supplies ParkingSpacesRepository, routerProvider supplies
     * PaymentMeanCache and useCaseProvider supplies ParkingErrorHandler. When editing, match
     * fields to constructor arguments by type, not by name.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<ParkingAnalyticsTracker> analyticsTrackerProvider;
    private final Provider<TCSComponentsProvider> componentsProvider;
    private final Provider<StringResources> contextProvider;
    private final Provider<OngoingParkingManager> dataProvider;
    private final Provider<DialogPresenter> checkInFlowProvider;
    private final Provider<ParkingTimeFormatter> interactorProvider;
    private final Provider<ParkingSpacesRepository> managerProvider;
    private final Provider<PromotionStore> parkingStateManagerProvider;
    private final Provider<ParkingNavigator> parkingTrackerProvider;
    private final Provider<ParkingDialogUtils> parkingUtilsProvider;
    private final Provider<PriceFormatter> priceUtilsProvider;
    private final Provider<VehicleApiCache> repositoryProvider;
    private final Provider<ParkingDemoTutorial> routeDestinationProvider;
    private final Provider<PaymentMeanCache> routerProvider;
    private final Provider<ParkingAppState> stateProvider;
    private final Provider<TCSAndroidPermissionManager> tcsPermissionManagerProvider;
    private final Provider<ParkingErrorHandler> useCaseProvider;

    /**
     * The parameter order here matches create(), newInstance() and get(), not the order the fields
     * are declared in. All eighteen provider types differ, and generic Provider types do not
     * convert into one another, so putting them in the wrong positions fails to compile.
     */
    public ParkingCheckInPresenterFactory(Provider<Activity> activityProvider, Provider<ParkingSpacesRepository> managerProvider, Provider<StringResources> contextProvider, Provider<OngoingParkingManager> dataProvider, Provider<TCSComponentsProvider> componentsProvider, Provider<TCSAndroidPermissionManager> tcsPermissionManagerProvider, Provider<ParkingNavigator> parkingTrackerProvider, Provider<DialogPresenter> checkInFlowProvider, Provider<ParkingTimeFormatter> interactorProvider, Provider<ParkingDialogUtils> parkingUtilsProvider, Provider<VehicleApiCache> repositoryProvider, Provider<PaymentMeanCache> routerProvider, Provider<ParkingAppState> stateProvider, Provider<ParkingAnalyticsTracker> analyticsTrackerProvider, Provider<PromotionStore> parkingStateManagerProvider, Provider<PriceFormatter> priceUtilsProvider, Provider<ParkingDemoTutorial> routeDestinationProvider, Provider<ParkingErrorHandler> useCaseProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.componentsProvider = componentsProvider;
        this.tcsPermissionManagerProvider = tcsPermissionManagerProvider;
        this.parkingTrackerProvider = parkingTrackerProvider;
        this.checkInFlowProvider = checkInFlowProvider;
        this.interactorProvider = interactorProvider;
        this.parkingUtilsProvider = parkingUtilsProvider;
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
        this.stateProvider = stateProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.parkingStateManagerProvider = parkingStateManagerProvider;
        this.priceUtilsProvider = priceUtilsProvider;
        this.routeDestinationProvider = routeDestinationProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * This is the same as calling the constructor. No provider is checked for null here, so a null
     * one only fails later, with a NullPointerException when get() reaches it.
     */
    public static ParkingCheckInPresenterFactory create(Provider<Activity> activityProvider, Provider<ParkingSpacesRepository> managerProvider, Provider<StringResources> contextProvider, Provider<OngoingParkingManager> dataProvider, Provider<TCSComponentsProvider> componentsProvider, Provider<TCSAndroidPermissionManager> tcsPermissionManagerProvider, Provider<ParkingNavigator> parkingTrackerProvider, Provider<DialogPresenter> checkInFlowProvider, Provider<ParkingTimeFormatter> interactorProvider, Provider<ParkingDialogUtils> parkingUtilsProvider, Provider<VehicleApiCache> repositoryProvider, Provider<PaymentMeanCache> routerProvider, Provider<ParkingAppState> stateProvider, Provider<ParkingAnalyticsTracker> analyticsTrackerProvider, Provider<PromotionStore> parkingStateManagerProvider, Provider<PriceFormatter> priceUtilsProvider, Provider<ParkingDemoTutorial> routeDestinationProvider, Provider<ParkingErrorHandler> useCaseProvider) {
        return new ParkingCheckInPresenterFactory(activityProvider, managerProvider, contextProvider, dataProvider, componentsProvider, tcsPermissionManagerProvider, parkingTrackerProvider, checkInFlowProvider, interactorProvider, parkingUtilsProvider, repositoryProvider, routerProvider, stateProvider, analyticsTrackerProvider, parkingStateManagerProvider, priceUtilsProvider, routeDestinationProvider, useCaseProvider);
    }

    /**
     * Each parameter is passed unchanged and in the same position to CheckInViewModel. If the view
     * model's constructor changes, this list and the argument list in get() must change with it.
     */
    public static CheckInViewModel newInstance(Activity activity, ParkingSpacesRepository parkingSpacesRepository, StringResources stringResources, OngoingParkingManager ongoingParkingManager, TCSComponentsProvider componentsProvider, TCSAndroidPermissionManager permissionManager, ParkingNavigator parkingNavigator, DialogPresenter dialogPresenter, ParkingTimeFormatter parkingTimeFormatter, ParkingDialogUtils parkingDialogUtils, VehicleApiCache vehicleApiCache, PaymentMeanCache paymentMeanCache, ParkingAppState parkingAppState, ParkingAnalyticsTracker parkingAnalyticsTracker, PromotionStore promotionStore, PriceFormatter priceFormatter, ParkingDemoTutorial parkingDemoTutorial, ParkingErrorHandler parkingErrorHandler) {
        return new CheckInViewModel(activity, parkingSpacesRepository, stringResources, ongoingParkingManager, componentsProvider, permissionManager, parkingNavigator, dialogPresenter, parkingTimeFormatter, parkingDialogUtils, vehicleApiCache, paymentMeanCache, parkingAppState, parkingAnalyticsTracker, promotionStore, priceFormatter, parkingDemoTutorial, parkingErrorHandler);
    }

    @Override // inject.Provider
    public CheckInViewModel get() {
        // Example of the mapping: the third argument comes from contextProvider and is the
        // StringResources value. The ninth comes from interactorProvider and is the
        // ParkingTimeFormatter. Providers are called left to right, so activityProvider is asked
        // first and useCaseProvider last. An exception stops the build before any later provider
        // is touched.
        return newInstance(this.activityProvider.get(), this.managerProvider.get(), this.contextProvider.get(), this.dataProvider.get(), this.componentsProvider.get(), this.tcsPermissionManagerProvider.get(), this.parkingTrackerProvider.get(), this.checkInFlowProvider.get(), this.interactorProvider.get(), this.parkingUtilsProvider.get(), this.repositoryProvider.get(), this.routerProvider.get(), this.stateProvider.get(), this.analyticsTrackerProvider.get(), this.parkingStateManagerProvider.get(), this.priceUtilsProvider.get(), this.routeDestinationProvider.get(), this.useCaseProvider.get());
    }
}
