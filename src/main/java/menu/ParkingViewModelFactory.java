/*
 * Builds a MenuPresenter, which takes 23 constructor dependencies. A factory is made through
 * create or its constructor and keeps one provider per dependency, listed in the same order as the
 * MenuPresenter constructor's parameters. get() resolves all 23 providers in that order and passes
 * the values to the static provideInstance, which makes the single constructor call. Code that
 * already has the dependencies can call provideInstance directly. The factory keeps no presenter,
 * so every get() builds a fresh one.
 */
package menu;

import app.deviceinfo.EventsApi2;
import app.deviceinfo.MemberCardFactory;
import app.deviceinfo.ServerNamesProvider;

import app.utils.BaseHandlerHelper;

import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import app.analytics.AnalyticsScreenTracker;
import app.bulletins.link.DeepLinkHandler;
import app.core2.NotificationClickTracker;
import dialogs2.DialogHelper;
import app.launcher.ScreenLauncher;
import app.login2.AppLoginDelegate;
import app.notifications2.NotificationPayloadHandler;
import app.tracking3.AnalyticsManager;
import javax.inject.Provider;
import performance.PerformanceManager;
import app.contracts.CommonPreferenceManager;
import modules.ModulesManager;
import preferences.ErasePreferencesManager;
import app.contracts.NotBackupPreferencesContract;
import modules.config.ModuleConfig;
import dagger.internal.Factory;
import user.UserInfoManager;
import login.UserLoginController;

public final class ParkingViewModelFactory implements Factory<MenuPresenter> {
  /**
   * Supplies the first MenuPresenter argument. The field order below mirrors the parameter order
   * of the constructor, create, provideInstance and get, so adding or removing a dependency means
   * editing all four in step.
   */
  private final Provider<ScreenLauncher> screenLauncherProvider;

  private final Provider<ModuleConfig> moduleConfigProvider;

  private final Provider<EventsApi2> eventsApiProvider;

  /**
   * Holds the PerformanceManager provider despite its name; it feeds the fourth MenuPresenter
   * argument.
   */
  private final Provider<PerformanceManager> firebaseConfigManagerProvider;

  private final Provider<CommonPreferenceManager> commonPreferenceManagerProvider;

  private final Provider<NotBackupPreferencesContract> notBackupPreferencesContractProvider;

  /**
   * The doubled Provider suffix comes from the dependency type itself being named
   * ServerNamesProvider; this field supplies the seventh argument.
   */
  private final Provider<ServerNamesProvider> serverNamesProviderProvider;

  private final Provider<AnalyticsScreenTracker> analyticsScreenTrackerProvider;

  /**
   * Supplies the AnalyticsManager as the ninth argument; the AnalyticsScreenTracker above is a
   * separate dependency, passed eighth.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  /**
   * Supplies the TCSAndroidPermissionManager passed as the eleventh argument.
   */
  private final Provider<TCSAndroidPermissionManager> permissionManagerProvider;

  private final Provider<ModulesManager> modulesManagerProvider;

  private final Provider<NotificationPayloadHandler> notificationPayloadHandlerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * Like serverNamesProviderProvider, this wraps a type that is itself named a provider:
   * TCSComponentsProvider, the fifteenth argument.
   */
  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  private final Provider<AppLoginDelegate> appLoginDelegateProvider;

  private final Provider<MemberCardFactory> memberCardFactoryProvider;

  /**
   * ChatControllerFactory and ParkingServiceFactory also take a BaseHandlerHelper provider; here
   * it is the eighteenth argument.
   */
  private final Provider<BaseHandlerHelper> baseHandlerHelperProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * NotificationClickTracker, the twentieth argument, is a separate dependency from the
   * NotificationPayloadHandler passed thirteenth.
   */
  private final Provider<NotificationClickTracker> notificationClickTrackerProvider;

  private final Provider<UserLoginController> userLoginControllerProvider;

  /**
   * Holds the UserInfoManager provider despite its name; it feeds the twenty-second argument.
   */
  private final Provider<UserInfoManager> loginLogManagerProvider;

  /**
   * Holds the ErasePreferencesManager provider despite its name; it feeds the last, twenty-third
   * argument.
   */
  private final Provider<ErasePreferencesManager> modulesStateManagerProvider;

  /**
   * Stores all 23 providers unchecked; none is called here, so building the factory only assigns
   * fields, and a null provider fails later inside get().
   */
  public ParkingViewModelFactory(
      Provider<ScreenLauncher> screenLauncherProvider,
      Provider<ModuleConfig> moduleConfigProvider,
      Provider<EventsApi2> eventsApiProvider,
      Provider<PerformanceManager> firebaseConfigManagerProvider,
      Provider<CommonPreferenceManager> commonPreferenceManagerProvider,
      Provider<NotBackupPreferencesContract> notBackupPreferencesContractProvider,
      Provider<ServerNamesProvider> serverNamesProviderProvider,
      Provider<AnalyticsScreenTracker> analyticsScreenTrackerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<TCSAndroidPermissionManager> permissionManagerProvider,
      Provider<ModulesManager> modulesManagerProvider,
      Provider<NotificationPayloadHandler> notificationPayloadHandlerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<TCSComponentsProvider> componentsProviderProvider,
      Provider<AppLoginDelegate> appLoginDelegateProvider,
      Provider<MemberCardFactory> memberCardFactoryProvider,
      Provider<BaseHandlerHelper> baseHandlerHelperProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<NotificationClickTracker> notificationClickTrackerProvider,
      Provider<UserLoginController> userLoginControllerProvider,
      Provider<UserInfoManager> loginLogManagerProvider,
      Provider<ErasePreferencesManager> modulesStateManagerProvider) {
    // These are plain assignments in parameter order. Each field has a different Provider type and
    // Provider is invariant in its type argument, so assigning a parameter to the wrong field
    // would not compile.
    this.screenLauncherProvider = screenLauncherProvider;
    this.moduleConfigProvider = moduleConfigProvider;
    this.eventsApiProvider = eventsApiProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.commonPreferenceManagerProvider = commonPreferenceManagerProvider;
    this.notBackupPreferencesContractProvider = notBackupPreferencesContractProvider;
    this.serverNamesProviderProvider = serverNamesProviderProvider;
    this.analyticsScreenTrackerProvider = analyticsScreenTrackerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.modulesManagerProvider = modulesManagerProvider;
    this.notificationPayloadHandlerProvider = notificationPayloadHandlerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.componentsProviderProvider = componentsProviderProvider;
    this.appLoginDelegateProvider = appLoginDelegateProvider;
    this.memberCardFactoryProvider = memberCardFactoryProvider;
    this.baseHandlerHelperProvider = baseHandlerHelperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.notificationClickTrackerProvider = notificationClickTrackerProvider;
    this.userLoginControllerProvider = userLoginControllerProvider;
    this.loginLogManagerProvider = loginLogManagerProvider;
    this.modulesStateManagerProvider = modulesStateManagerProvider;
  }

  /**
   * Takes the same 23 providers in the same order as the constructor and returns a new factory on
   * each call.
   */
  public static ParkingViewModelFactory create(
      Provider<ScreenLauncher> screenLauncherProvider,
      Provider<ModuleConfig> moduleConfigProvider,
      Provider<EventsApi2> eventsApiProvider,
      Provider<PerformanceManager> firebaseConfigManagerProvider,
      Provider<CommonPreferenceManager> commonPreferenceManagerProvider,
      Provider<NotBackupPreferencesContract> notBackupPreferencesContractProvider,
      Provider<ServerNamesProvider> serverNamesProviderProvider,
      Provider<AnalyticsScreenTracker> analyticsScreenTrackerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<TCSAndroidPermissionManager> permissionManagerProvider,
      Provider<ModulesManager> modulesManagerProvider,
      Provider<NotificationPayloadHandler> notificationPayloadHandlerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<TCSComponentsProvider> componentsProviderProvider,
      Provider<AppLoginDelegate> appLoginDelegateProvider,
      Provider<MemberCardFactory> memberCardFactoryProvider,
      Provider<BaseHandlerHelper> baseHandlerHelperProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<NotificationClickTracker> notificationClickTrackerProvider,
      Provider<UserLoginController> userLoginControllerProvider,
      Provider<UserInfoManager> loginLogManagerProvider,
      Provider<ErasePreferencesManager> modulesStateManagerProvider) {
    // The 23 parameter types are all distinct Provider types, so passing two providers in swapped
    // positions here fails to compile rather than misrouting a dependency.
    return new ParkingViewModelFactory(screenLauncherProvider, moduleConfigProvider, eventsApiProvider, firebaseConfigManagerProvider, commonPreferenceManagerProvider, notBackupPreferencesContractProvider, serverNamesProviderProvider, analyticsScreenTrackerProvider, analyticsManagerProvider, applicationStateControllerProvider, permissionManagerProvider, modulesManagerProvider, notificationPayloadHandlerProvider, deepLinkHandlerProvider, componentsProviderProvider, appLoginDelegateProvider, memberCardFactoryProvider, baseHandlerHelperProvider, dialogHelperProvider, notificationClickTrackerProvider, userLoginControllerProvider, loginLogManagerProvider, modulesStateManagerProvider);
  }

  /**
   * The parameter list matches the MenuPresenter call one to one. The names repeat the field
   * names: firebaseConfigManager for the PerformanceManager, loginLogManager for the
   * UserInfoManager and modulesStateManager for the ErasePreferencesManager.
   */
  public static MenuPresenter provideInstance(
      ScreenLauncher screenLauncher,
      ModuleConfig moduleConfig,
      EventsApi2 eventsApi,
      PerformanceManager firebaseConfigManager,
      CommonPreferenceManager commonPreferenceManager,
      NotBackupPreferencesContract notBackupPreferencesContract,
      ServerNamesProvider serverNamesProvider,
      AnalyticsScreenTracker analyticsScreenTracker,
      AnalyticsManager analyticsManager,
      ApplicationStateController applicationStateController,
      TCSAndroidPermissionManager permissionManager,
      ModulesManager modulesManager,
      NotificationPayloadHandler notificationPayloadHandler,
      DeepLinkHandler deepLinkHandler,
      TCSComponentsProvider componentsProvider,
      AppLoginDelegate appLoginDelegate,
      MemberCardFactory memberCardFactory,
      BaseHandlerHelper baseHandlerHelper,
      DialogHelper dialogHelper,
      NotificationClickTracker notificationClickTracker,
      UserLoginController userLoginController,
      UserInfoManager loginLogManager,
      ErasePreferencesManager modulesStateManager) {
    // This is the only MenuPresenter construction in this factory, so get() and direct callers end
    // up with presenters wired the same way.
    return new MenuPresenter(screenLauncher, moduleConfig, eventsApi, firebaseConfigManager, commonPreferenceManager, notBackupPreferencesContract, serverNamesProvider, analyticsScreenTracker, analyticsManager, applicationStateController, permissionManager, modulesManager, notificationPayloadHandler, deepLinkHandler, componentsProvider, appLoginDelegate, memberCardFactory, baseHandlerHelper, dialogHelper, notificationClickTracker, userLoginController, loginLogManager, modulesStateManager);
  }

  @Override
  public MenuPresenter get() {
    // Java evaluates these 23 arguments left to right, so the providers are queried in the listed
    // order; if any get() throws, the later providers are never called and no presenter is
    // created. Each call runs all 23 providers again, so a provider that creates new objects
    // yields new dependencies for every presenter.
    return provideInstance(
        screenLauncherProvider.get(),
        moduleConfigProvider.get(),
        eventsApiProvider.get(),
        firebaseConfigManagerProvider.get(),
        commonPreferenceManagerProvider.get(),
        notBackupPreferencesContractProvider.get(),
        serverNamesProviderProvider.get(),
        analyticsScreenTrackerProvider.get(),
        analyticsManagerProvider.get(),
        applicationStateControllerProvider.get(),
        permissionManagerProvider.get(),
        modulesManagerProvider.get(),
        notificationPayloadHandlerProvider.get(),
        deepLinkHandlerProvider.get(),
        componentsProviderProvider.get(),
        appLoginDelegateProvider.get(),
        memberCardFactoryProvider.get(),
        baseHandlerHelperProvider.get(),
        dialogHelperProvider.get(),
        notificationClickTrackerProvider.get(),
        userLoginControllerProvider.get(),
        loginLogManagerProvider.get(),
        modulesStateManagerProvider.get());
  }
}
