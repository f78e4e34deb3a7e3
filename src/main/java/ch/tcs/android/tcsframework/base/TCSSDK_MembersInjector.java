/*
 * Fills the dependency fields of an already constructed TCSSDK. The constructor stores nine
 * providers. injectMembers resolves eight of them and assigns each result through a static setter,
 * while the components provider is handed over unresolved. The static inject methods write
 * straight to instance fields, so those fields cannot be private in TCSSDK. Calling injectMembers
 * again replaces every field with newly resolved values.
 */
package ch.tcs.android.tcsframework.base;

import app.storage.TokenStore;

import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.misc.language.LanguageContextWrapper;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import app.observers.AzureFlowManager;

import javax.inject.Provider;

import dashboard.DashboardStateListeners;

import preferences.PreferenceManager;

import dagger.MembersInjector;

import firebase.remoteconfig.RemoteConfig;

public final class TCSSDK_MembersInjector implements MembersInjector<TCSSDK> {
    /**
     * Every provider field is final and set once in the constructor; they remain the source for
     * each later injectMembers call.
     */
    private final Provider<TCSApplicationStateManager> applicationStateManagerProvider;

    private final Provider<DashboardStateListeners> dashboardStateManagerProvider;

    private final Provider<TCSAndroidPermissionManager> tcsAndroidPermissionManagerProvider;

    /**
     * Kept as a Provider and passed on as is, so TCSSDK resolves the components provider itself,
     * whenever it calls get(), rather than at injection.
     */
    private final Provider<TCSComponentsProvider> componentsProvider;

    private final Provider<AzureFlowManager> tcsAzureFlowManagerProvider;

    private final Provider<TokenStore> userDataStorageProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<RemoteConfig> remoteConfigProvider;

    private final Provider<LanguageContextWrapper> languageContextWrapperProvider;

    /**
     * Only stores the providers; none is called until injectMembers runs.
     */
    public TCSSDK_MembersInjector(
            Provider<TCSApplicationStateManager> applicationStateManagerProvider,
            Provider<DashboardStateListeners> dashboardStateManagerProvider,
            Provider<TCSAndroidPermissionManager> tcsAndroidPermissionManagerProvider,
            Provider<TCSComponentsProvider> componentsProvider,
            Provider<AzureFlowManager> tcsAzureFlowManagerProvider,
            Provider<TokenStore> userDataStorageProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<RemoteConfig> remoteConfigProvider,
            Provider<LanguageContextWrapper> languageContextWrapperProvider) {

        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.dashboardStateManagerProvider = dashboardStateManagerProvider;
        this.tcsAndroidPermissionManagerProvider = tcsAndroidPermissionManagerProvider;
        this.componentsProvider = componentsProvider;
        this.tcsAzureFlowManagerProvider = tcsAzureFlowManagerProvider;
        this.userDataStorageProvider = userDataStorageProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.languageContextWrapperProvider = languageContextWrapperProvider;
    }

    /**
     * Resolves the providers in the constructor's parameter order, each immediately before its
     * assignment. If one get() throws, the fields assigned earlier keep their new values and the
     * later ones keep their old ones, which are null on a fresh instance.
     */
    @Override
    public void injectMembers(TCSSDK instance) {

        TCSSDK_MembersInjector.injectApplicationStateManager(
                instance, applicationStateManagerProvider.get());
        TCSSDK_MembersInjector.injectDashboardStateManager(
                instance, dashboardStateManagerProvider.get());
        TCSSDK_MembersInjector.injectTcsAndroidPermissionManager(
                instance, tcsAndroidPermissionManagerProvider.get());
        // The provider itself is stored, not its value, so no TCSComponentsProvider is created
        // during injection.
        TCSSDK_MembersInjector.injectComponentsProvider(instance, componentsProvider);
        TCSSDK_MembersInjector.injectTcsAzureFlowManager(
                instance, tcsAzureFlowManagerProvider.get());
        TCSSDK_MembersInjector.injectUserDataStorage(instance, userDataStorageProvider.get());
        TCSSDK_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
        TCSSDK_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
        TCSSDK_MembersInjector.injectLanguageContextWrapper(
                instance, languageContextWrapperProvider.get());
    }

    /**
     * Same as calling the constructor, but typed as MembersInjector so callers depend only on the
     * interface.
     */
    public static MembersInjector<TCSSDK> create(
            Provider<TCSApplicationStateManager> applicationStateManagerProvider,
            Provider<DashboardStateListeners> dashboardStateManagerProvider,
            Provider<TCSAndroidPermissionManager> tcsAndroidPermissionManagerProvider,
            Provider<TCSComponentsProvider> componentsProvider,
            Provider<AzureFlowManager> tcsAzureFlowManagerProvider,
            Provider<TokenStore> userDataStorageProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<RemoteConfig> remoteConfigProvider,
            Provider<LanguageContextWrapper> languageContextWrapperProvider) {

        return new TCSSDK_MembersInjector(
                applicationStateManagerProvider,
                dashboardStateManagerProvider,
                tcsAndroidPermissionManagerProvider,
                componentsProvider,
                tcsAzureFlowManagerProvider,
                userDataStorageProvider,
                preferenceManagerProvider,
                remoteConfigProvider,
                languageContextWrapperProvider);
    }

    /**
     * Each static inject method sets one field and nothing else, so one dependency can be set
     * without resolving the other providers. A null argument is stored as is.
     */
    public static void injectApplicationStateManager(
            TCSSDK instance, TCSApplicationStateManager applicationStateManager) {
        instance.applicationStateManager = applicationStateManager;
    }

    /**
     * Unlike the other setters, this takes a Provider, matching the field's type.
     */
    public static void injectComponentsProvider(
            TCSSDK instance, Provider<TCSComponentsProvider> componentsProvider) {
        instance.componentsProvider = componentsProvider;
    }

    public static void injectDashboardStateManager(
            TCSSDK instance, DashboardStateListeners dashboardStateManager) {
        instance.dashboardStateManager = dashboardStateManager;
    }

    public static void injectLanguageContextWrapper(
            TCSSDK instance, LanguageContextWrapper languageContextWrapper) {
        instance.languageContextWrapper = languageContextWrapper;
    }

    public static void injectPreferenceManager(
            TCSSDK instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectRemoteConfig(TCSSDK instance, RemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectTcsAndroidPermissionManager(
            TCSSDK instance, TCSAndroidPermissionManager tcsAndroidPermissionManager) {
        instance.tcsAndroidPermissionManager = tcsAndroidPermissionManager;
    }

    public static void injectTcsAzureFlowManager(
            TCSSDK instance, AzureFlowManager tcsAzureFlowManager) {
        instance.tcsAzureFlowManager = tcsAzureFlowManager;
    }

    public static void injectUserDataStorage(TCSSDK instance, TokenStore userDataStorage) {
        instance.userDataStorage = userDataStorage;
    }
}
