/*
 * Builds EmergencyPresenter instances from twelve injected providers. The constructor and create()
 * only store the providers. get() takes one value from each provider and passes them to
 * newInstance(), which calls the presenter constructor directly. Callers that already hold the
 * dependencies can call newInstance() themselves and skip the providers. The factory keeps nothing
 * but the final provider references, so it never reuses a presenter it built earlier.
 */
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
 * Factory for EmergencyPresenter with twelve dependencies.
 */
public final class DashboardFactory implements Factory<EmergencyPresenter> {
    /**
     * Each field is set once in the constructor and read only in get(). Whether a provider hands
     * back a fresh or a shared object is up to that provider, not this class.
     */
    private final Provider<EmergencyLocationSource> emergencyLocationSourceProvider;
    private final Provider<BaseHandlerHelper> baseHandlerHelperProvider;
    private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;
    private final Provider<CommonPreferenceManager> commonPreferenceManagerProvider;
    private final Provider<ApplicationStateController> applicationStateControllerProvider;
    private final Provider<EventsApi2> eventsApi2Provider;
    private final Provider<NotificationCenter> notificationCenterProvider;
    private final Provider<NetworkStateUtil> networkStateProvider;
    private final Provider<ModuleConfig> moduleConfigProvider;
    private final Provider<TCSComponentsProvider> componentsProvider;
    private final Provider<TCSAndroidPermissionManager> permissionManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * The parameter order here is the same one create(), newInstance() and get() use. All twelve
     * provider types differ, and generic Provider types do not convert into one another. So
     * passing them in the wrong positions fails to compile instead of wiring the wrong dependency.
     */
    public DashboardFactory(Provider<EmergencyLocationSource> emergencyLocationSourceProvider, Provider<TCSComponentsProvider> componentsProvider, Provider<BaseHandlerHelper> baseHandlerHelperProvider, Provider<NetworkStateUtil> networkStateProvider, Provider<EventsApi2> eventsApi2Provider, Provider<CommonPreferenceManager> commonPreferenceManagerProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<ApplicationStateController> applicationStateControllerProvider, Provider<TCSAndroidPermissionManager> permissionManagerProvider, Provider<ModuleConfig> moduleConfigProvider) {
        this.emergencyLocationSourceProvider = emergencyLocationSourceProvider;
        this.componentsProvider = componentsProvider;
        this.baseHandlerHelperProvider = baseHandlerHelperProvider;
        this.networkStateProvider = networkStateProvider;
        this.eventsApi2Provider = eventsApi2Provider;
        this.commonPreferenceManagerProvider = commonPreferenceManagerProvider;
        this.phoneNumberUtilProvider = phoneNumberUtilProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.notificationCenterProvider = notificationCenterProvider;
        this.applicationStateControllerProvider = applicationStateControllerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.moduleConfigProvider = moduleConfigProvider;
    }

    /**
     * This does the same as the constructor and adds no checks. A null provider is stored as is
     * and only fails with a NullPointerException when get() calls it.
     */
    public static DashboardFactory create(Provider<EmergencyLocationSource> emergencyLocationSourceProvider, Provider<TCSComponentsProvider> componentsProvider, Provider<BaseHandlerHelper> baseHandlerHelperProvider, Provider<NetworkStateUtil> networkStateProvider, Provider<EventsApi2> eventsApi2Provider, Provider<CommonPreferenceManager> commonPreferenceManagerProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<ApplicationStateController> applicationStateControllerProvider, Provider<TCSAndroidPermissionManager> permissionManagerProvider, Provider<ModuleConfig> moduleConfigProvider) {
        return new DashboardFactory(emergencyLocationSourceProvider, componentsProvider, baseHandlerHelperProvider, networkStateProvider, eventsApi2Provider, commonPreferenceManagerProvider, phoneNumberUtilProvider, analyticsManagerProvider, notificationCenterProvider, applicationStateControllerProvider, permissionManagerProvider, moduleConfigProvider);
    }

    /**
     * Arguments go to EmergencyPresenter in constructor order, which differs from the field order
     * above.
     */
    public static EmergencyPresenter newInstance(EmergencyLocationSource emergencyLocationSource, TCSComponentsProvider componentsProvider, BaseHandlerHelper baseHandlerHelper, NetworkStateUtil networkStateUtil, EventsApi2 eventsApi2, CommonPreferenceManager commonPreferenceManager, PhoneNumberUtil phoneNumberUtil, AnalyticsManager analyticsManager, NotificationCenter notificationCenter, ApplicationStateController applicationStateController, TCSAndroidPermissionManager permissionManager, ModuleConfig moduleConfig) {
        // No value is checked or changed here; each argument reaches the presenter constructor in
        // the same position. If that constructor's parameter list changes, this call and the
        // argument list in get() must change with it.
        return new EmergencyPresenter(emergencyLocationSource, componentsProvider, baseHandlerHelper, networkStateUtil, eventsApi2, commonPreferenceManager, phoneNumberUtil, analyticsManager, notificationCenter, applicationStateController, permissionManager, moduleConfig);
    }

    /**
     * Every call resolves all twelve providers and constructs a new presenter, including a
     * PhoneNumberUtil obtained from its provider.
     */
    @Override // inject.Provider
    public EmergencyPresenter get() {
        // Java evaluates arguments left to right, so emergencyLocationSourceProvider is asked
        // first and moduleConfigProvider last. If any provider throws, the providers after it are
        // not called and no presenter is built. Example of the mapping: the seventh argument is
        // phoneNumberUtilProvider.get(), which newInstance() receives as its PhoneNumberUtil.
        return newInstance(this.emergencyLocationSourceProvider.get(), this.componentsProvider.get(), this.baseHandlerHelperProvider.get(), this.networkStateProvider.get(), this.eventsApi2Provider.get(), this.commonPreferenceManagerProvider.get(), this.phoneNumberUtilProvider.get(), this.analyticsManagerProvider.get(), this.notificationCenterProvider.get(), this.applicationStateControllerProvider.get(), this.permissionManagerProvider.get(), this.moduleConfigProvider.get());
    }
}
