/*
 * Builds DeviceInfoUtils for AppModule by resolving a Context, module, push, component,
 * server-name, data-source, login-log and installation-id provider and passing their values to
 * AppModule.provideAppController, which does the real assembly. The same DeviceInfoUtils type is
 * an input to the BaseActivityModule factory that builds EventsApi2, so this object feeds
 * screen-level graphs. The factory keeps only provider references and builds nothing until get()
 * is called.
 */
package app.di6;

import android.content.Context;
import app.contracts.DataSource;
import app.deviceinfo.DeviceInfoUtils;
import app.deviceinfo.InstallationIdFetcher;
import app.deviceinfo.ServerNamesProvider;
import app.push3.PushModule;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.LoginLogManager;
import modules.ModulesManager;

/**
 * Provides DeviceInfoUtils built from its eight collaborators.
 */
public final class AppModule_ProvideAppControllerFactory implements Factory<DeviceInfoUtils> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ModulesManager> modulesManagerProvider;
  /**
   * Yields a PushModule, the third module argument.
   */
  private final Provider<PushModule> pushSubscriptionsComponentProviderProvider;
  private final Provider<TCSComponentsProvider> tcsComponentsProviderProvider;
  /**
   * Yields a ServerNamesProvider, passed as the fifth module argument.
   */
  private final Provider<ServerNamesProvider> tcsEnvironmentUtilsProvider;
  /**
   * Yields a DataSource, passed as the sixth module argument.
   */
  private final Provider<DataSource> modulesStateManagerProvider;
  private final Provider<LoginLogManager> loginLogManagerProvider;
  /**
   * Yields an InstallationIdFetcher, the last module argument.
   */
  private final Provider<InstallationIdFetcher> firebaseUtilsProvider;

  /**
   * Only stores the nine references; no provider is called here.
   */
  public AppModule_ProvideAppControllerFactory(AppModule module, Provider<Context> contextProvider, Provider<ModulesManager> modulesManagerProvider, Provider<PushModule> pushSubscriptionsComponentProviderProvider, Provider<TCSComponentsProvider> tcsComponentsProviderProvider, Provider<ServerNamesProvider> tcsEnvironmentUtilsProvider, Provider<DataSource> modulesStateManagerProvider, Provider<LoginLogManager> loginLogManagerProvider, Provider<InstallationIdFetcher> firebaseUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modulesManagerProvider = modulesManagerProvider;
    this.pushSubscriptionsComponentProviderProvider = pushSubscriptionsComponentProviderProvider;
    this.tcsComponentsProviderProvider = tcsComponentsProviderProvider;
    this.tcsEnvironmentUtilsProvider = tcsEnvironmentUtilsProvider;
    this.modulesStateManagerProvider = modulesStateManagerProvider;
    this.loginLogManagerProvider = loginLogManagerProvider;
    this.firebaseUtilsProvider = firebaseUtilsProvider;
  }

  @Override
  public DeviceInfoUtils get() {
    // Argument order must match the module method's parameters; the eight get() calls run left to
    // right, so Context is resolved first and InstallationIdFetcher last on every call.
    return provideAppController(module, contextProvider.get(), modulesManagerProvider.get(), pushSubscriptionsComponentProviderProvider.get(), tcsComponentsProviderProvider.get(), tcsEnvironmentUtilsProvider.get(), modulesStateManagerProvider.get(), loginLogManagerProvider.get(), firebaseUtilsProvider.get());
  }

  public static AppModule_ProvideAppControllerFactory create(AppModule module, Provider<Context> contextProvider, Provider<ModulesManager> modulesManagerProvider, Provider<PushModule> pushSubscriptionsComponentProviderProvider, Provider<TCSComponentsProvider> tcsComponentsProviderProvider, Provider<ServerNamesProvider> tcsEnvironmentUtilsProvider, Provider<DataSource> modulesStateManagerProvider, Provider<LoginLogManager> loginLogManagerProvider, Provider<InstallationIdFetcher> firebaseUtilsProvider) {
    return new AppModule_ProvideAppControllerFactory(module, contextProvider, modulesManagerProvider, pushSubscriptionsComponentProviderProvider, tcsComponentsProviderProvider, tcsEnvironmentUtilsProvider, modulesStateManagerProvider, loginLogManagerProvider, firebaseUtilsProvider);
  }

  /**
   * Parameters follow the constructor's provider order; a null from the module throws
   * NullPointerException rather than being returned.
   */
  public static DeviceInfoUtils provideAppController(AppModule instance, Context context, ModulesManager modulesManager, PushModule pushSubscriptionsComponentProvider, TCSComponentsProvider tcsComponentsProvider, ServerNamesProvider tcsEnvironmentUtils, DataSource modulesStateManager, LoginLogManager loginLogManager, InstallationIdFetcher firebaseUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppController(context, modulesManager, pushSubscriptionsComponentProvider, tcsComponentsProvider, tcsEnvironmentUtils, modulesStateManager, loginLogManager, firebaseUtils));
  }
}
