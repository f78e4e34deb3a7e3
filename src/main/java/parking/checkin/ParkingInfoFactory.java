/*
 * Builds ParkingWebCheckInViewModel instances from nine providers. The constructor and create()
 * only store the providers. Each get() resolves every provider once and passes the values, in the
 * view model's constructor order, to newInstance(), which constructs the view model. The factory
 * keeps no view model between calls.
 */
package parking.checkin;

import app.login.RequestCheckInUrlUseCase;

import app.navigation.ParkingNavigator;

import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingDialogUtils;
import app.parking.map2.ParkingErrorHandler;

import app.strings2.StringResources;

import app.viewmodel3.OngoingParkingManager;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import inject.Provider;

import internal.Factory;

public final class ParkingInfoFactory implements Factory<ParkingWebCheckInViewModel> {
    /**
     * Field names do not follow the types they hold. activityProvider yields ParkingAppState,
     * dataProvider yields TCSComponentsProvider, sessionProvider yields ParkingNavigator and
     * contextProvider yields ParkingErrorHandler. Trace each field by its type.
     */
    private final Provider<ParkingAppState> activityProvider;
    private final Provider<OngoingParkingManager> componentsProvider;
    private final Provider<ParkingErrorHandler> contextProvider;
    private final Provider<TCSComponentsProvider> dataProvider;
    private final Provider<ParkingDialogUtils> routeDestinationProvider;
    private final Provider<DialogPresenter> routerProvider;
    private final Provider<ParkingNavigator> sessionProvider;
    private final Provider<StringResources> storageProvider;
    private final Provider<RequestCheckInUrlUseCase> useCaseProvider;

    /**
     * The parameter order is: components, strings, check-in URL use case, dialog presenter, dialog
     * utils, ongoing parking manager, navigator, app state, error handler. The nine provider types
     * all differ, so swapping two positions fails to compile.
     */
    public ParkingInfoFactory(Provider<TCSComponentsProvider> dataProvider, Provider<StringResources> storageProvider, Provider<RequestCheckInUrlUseCase> useCaseProvider, Provider<DialogPresenter> routerProvider, Provider<ParkingDialogUtils> routeDestinationProvider, Provider<OngoingParkingManager> componentsProvider, Provider<ParkingNavigator> sessionProvider, Provider<ParkingAppState> activityProvider, Provider<ParkingErrorHandler> contextProvider) {
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
        this.useCaseProvider = useCaseProvider;
        this.routerProvider = routerProvider;
        this.routeDestinationProvider = routeDestinationProvider;
        this.componentsProvider = componentsProvider;
        this.sessionProvider = sessionProvider;
        this.activityProvider = activityProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * This is the same as the constructor. Nothing is checked here, so a null provider fails only
     * when get() calls it.
     */
    public static ParkingInfoFactory create(Provider<TCSComponentsProvider> dataProvider, Provider<StringResources> storageProvider, Provider<RequestCheckInUrlUseCase> useCaseProvider, Provider<DialogPresenter> routerProvider, Provider<ParkingDialogUtils> routeDestinationProvider, Provider<OngoingParkingManager> componentsProvider, Provider<ParkingNavigator> sessionProvider, Provider<ParkingAppState> activityProvider, Provider<ParkingErrorHandler> contextProvider) {
        return new ParkingInfoFactory(dataProvider, storageProvider, useCaseProvider, routerProvider, routeDestinationProvider, componentsProvider, sessionProvider, activityProvider, contextProvider);
    }

    public static ParkingWebCheckInViewModel newInstance(TCSComponentsProvider componentsProvider, StringResources stringResources, RequestCheckInUrlUseCase requestCheckInUrlUseCase, DialogPresenter dialogPresenter, ParkingDialogUtils parkingDialogUtils, OngoingParkingManager ongoingParkingManager, ParkingNavigator parkingNavigator, ParkingAppState parkingAppState, ParkingErrorHandler parkingErrorHandler) {
        return new ParkingWebCheckInViewModel(componentsProvider, stringResources, requestCheckInUrlUseCase, dialogPresenter, parkingDialogUtils, ongoingParkingManager, parkingNavigator, parkingAppState, parkingErrorHandler);
    }

    @Override // inject.Provider
    public ParkingWebCheckInViewModel get() {
        // Worked mapping: the first argument is dataProvider.get(), a TCSComponentsProvider. The
        // eighth is activityProvider.get(), the ParkingAppState. Providers run left to right, so
        // if one throws, the providers after it are never asked and no view model is returned.
        return newInstance(this.dataProvider.get(), this.storageProvider.get(), this.useCaseProvider.get(), this.routerProvider.get(), this.routeDestinationProvider.get(), this.componentsProvider.get(), this.sessionProvider.get(), this.activityProvider.get(), this.contextProvider.get());
    }
}
