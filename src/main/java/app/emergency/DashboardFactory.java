package app.emergency;

import app.deviceinfo.EventsApi2;

import app.notifications2.NotificationCenter;

import app.utils.BaseHandlerHelper;

import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import javax.inject.Provider;

import app.contracts.CommonPreferenceManager;

import modules.config.ModuleConfig;

import app.tracking3.AnalyticsManager;

import dagger.internal.Factory;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import location.EmergencyLocationSource;

/**
 * Factory for EmergencyPresenter with twelve dependencies. Field names do not track their types:
 * contextProvider supplies the PhoneNumberUtil, locationProvider supplies EventsApi2,
 * useCaseProvider supplies AnalyticsManager and preferencesProvider supplies ModuleConfig.
 */
public final class DashboardFactory implements Factory<EmergencyPresenter> {
    private final Provider<EmergencyLocationSource> activityProvider;
    private final Provider<BaseHandlerHelper> componentsProvider;
    private final Provider<PhoneNumberUtil> contextProvider;
    private final Provider<CommonPreferenceManager> dataProvider;
    private final Provider<ApplicationStateController> interactorProvider;
    private final Provider<EventsApi2> locationProvider;
    private final Provider<NotificationCenter> managerProvider;
    private final Provider<NetworkStateUtil> networkStateProvider;
    private final Provider<ModuleConfig> preferencesProvider;
    private final Provider<TCSComponentsProvider> repositoryProvider;
    private final Provider<TCSAndroidPermissionManager> routeDestinationProvider;
    private final Provider<AnalyticsManager> useCaseProvider;

    /**
     * Parameter order is shared by create, newInstance and get, and must be changed in all of them
     * together.
     */
    public DashboardFactory(Provider<EmergencyLocationSource> activityProvider, Provider<TCSComponentsProvider> repositoryProvider, Provider<BaseHandlerHelper> componentsProvider, Provider<NetworkStateUtil> networkStateProvider, Provider<EventsApi2> locationProvider, Provider<CommonPreferenceManager> dataProvider, Provider<PhoneNumberUtil> contextProvider, Provider<AnalyticsManager> useCaseProvider, Provider<NotificationCenter> managerProvider, Provider<ApplicationStateController> interactorProvider, Provider<TCSAndroidPermissionManager> routeDestinationProvider, Provider<ModuleConfig> preferencesProvider) {
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
        this.componentsProvider = componentsProvider;
        this.networkStateProvider = networkStateProvider;
        this.locationProvider = locationProvider;
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
        this.useCaseProvider = useCaseProvider;
        this.managerProvider = managerProvider;
        this.interactorProvider = interactorProvider;
        this.routeDestinationProvider = routeDestinationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static DashboardFactory create(Provider<EmergencyLocationSource> activityProvider, Provider<TCSComponentsProvider> repositoryProvider, Provider<BaseHandlerHelper> componentsProvider, Provider<NetworkStateUtil> networkStateProvider, Provider<EventsApi2> locationProvider, Provider<CommonPreferenceManager> dataProvider, Provider<PhoneNumberUtil> contextProvider, Provider<AnalyticsManager> useCaseProvider, Provider<NotificationCenter> managerProvider, Provider<ApplicationStateController> interactorProvider, Provider<TCSAndroidPermissionManager> routeDestinationProvider, Provider<ModuleConfig> preferencesProvider) {
        return new DashboardFactory(activityProvider, repositoryProvider, componentsProvider, networkStateProvider, locationProvider, dataProvider, contextProvider, useCaseProvider, managerProvider, interactorProvider, routeDestinationProvider, preferencesProvider);
    }

    /**
     * Arguments go to EmergencyPresenter in constructor order, which differs from the alphabetical
     * field order above.
     */
    public static EmergencyPresenter newInstance(EmergencyLocationSource emergencyLocationSource, TCSComponentsProvider componentsProvider, BaseHandlerHelper baseHandlerHelper, NetworkStateUtil networkStateUtil, EventsApi2 eventsApi2, CommonPreferenceManager commonPreferenceManager, PhoneNumberUtil connectionException, AnalyticsManager analyticsManager, NotificationCenter notificationCenter, ApplicationStateController applicationStateController, TCSAndroidPermissionManager permissionManager, ModuleConfig moduleConfig) {
        return new EmergencyPresenter(emergencyLocationSource, componentsProvider, baseHandlerHelper, networkStateUtil, eventsApi2, commonPreferenceManager, connectionException, analyticsManager, notificationCenter, applicationStateController, permissionManager, moduleConfig);
    }

    /**
     * Every call resolves all twelve providers and constructs a new presenter, including a
     * PhoneNumberUtil obtained from its provider.
     */
    @Override // inject.Provider
    public EmergencyPresenter get() {
        return newInstance(this.activityProvider.get(), this.repositoryProvider.get(), this.componentsProvider.get(), this.networkStateProvider.get(), this.locationProvider.get(), this.dataProvider.get(), this.contextProvider.get(), this.useCaseProvider.get(), this.managerProvider.get(), this.interactorProvider.get(), this.routeDestinationProvider.get(), this.preferencesProvider.get());
    }
}
