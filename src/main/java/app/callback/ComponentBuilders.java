/*
 * Builds a dependency graph for push handling and hands it out as a ResultCallback. The builder
 * takes a required AppModule, creates default data and binding modules, and passes all three to
 * the component, whose constructor wires every provider once. Most providers are wrapped in
 * Dagger's DoubleCheck, so each such object is created on first request and then reused. Each
 * onResult call fills a PushModule with the shared PushSubscriptions. That object sits at the end
 * of a chain that runs from context, push client, token registrar, stored state and push component
 * through the group manager.
 */
package app.callback;

import android.content.Context;
import android.content.SharedPreferences;

import ch.tcs.android.pushmodulebase.data.models.PushScheduleParser;
import ch.tcs.android.tcsframework.components.TCSPushComponent;
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.push.di.AppModule;
import modules.AppModule_GetContextFactory;
import modules.AppModule_ProvideApplicationStateManagerFactory;
import modules.AppModule_ProvideComponentsProviderFactory;
import modules.AppModule_ProvidePreferencesFactory;
import modules.AppModule_ProvidePushComponentFactory;
import modules.AppModule_ProvidePushSubscriptionsFactory;
import modules.AppModule_ProvideStateManagerFactory;
import app.push.di.PushBindingModule;
import modules.PushBindingModule_BindPushApiFactory;
import modules.PushBindingModule_BindPushTokenRegistrarFactory;
import app.push.di.PushDataModule;
import modules.PushDataModule_ProvidePushApiClientFactory;
import modules.PushDataModule_ProvidePushScheduleParserFactory;
import modules.PushDataModule_ProvidePushScheduleRepositoryFactory;

import app.prefs2.PreferencesStorage;
import app.prefs2.SettingsStoreFactory;

import app.push3.PushGroupManager;
import push.PushGroupManager_Factory;
import app.push3.PushModule;
import push.PushModule_MembersInjector;
import app.push3.PushSubscriptions;

import pushapi.DeviceTokenService;
import pushapi.DeviceTokenServiceImpl;
import pushapi.DeviceTokenServiceImpl_Factory;
import pushapi.PushClient;

import push.data.ParkingContextFactory;
import push.data.PushGroupRepository;
import push.data.PushTokenRegistrar;
import push.data.PushTokenRegistrarImpl;

import app.model.DataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComponentBuilders {
  // Each call returns a fresh, empty builder, so builders are not shared between components.
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * A builder for the {@link ResultCallback} object.
   */
  public static final class ComponentBuilder {
    /**
     * Required; build throws if this is still null.
     */
    private AppModule appModule;

    /**
     * Optional; build supplies a default when this is null, as it does for the binding module
     * below.
     */
    private PushDataModule pushDataModule;

    private PushBindingModule pushBindingModule;

    private ComponentBuilder() {
    }

    /**
     * appModule sets the value of the {@code appModule} object.
     *
     * @param appModule Value for AppModule appModule.
     * @return This builder, to follow the builder pattern.
     */
    public ComponentBuilder appModule(AppModule appModule) {
      // Rejects null at once, so a missing module fails here rather than later inside build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Returns a new {@link ResultCallback} built from the builder's state.
     */
    public ResultCallback build() {
      // Dagger's check throws IllegalStateException when appModule was never set; it is the only
      // module that has no default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Defaults come from the no-arg constructors and are stored in the fields, so a second build
      // call on the same builder reuses those module objects.
      if (pushDataModule == null) {
        this.pushDataModule = new PushDataModule();
      }
      if (pushBindingModule == null) {
        this.pushBindingModule = new PushBindingModule();
      }
      // Each build returns a new component with its own providers, so cached objects are not
      // shared between components.
      return new PushComponentImpl(appModule, pushDataModule, pushBindingModule);
    }
  }

  // The component holds the wired providers, and every object cached by a DoubleCheck wrapper
  // lives as long as this component.
  private static final class PushComponentImpl implements ResultCallback {
    private final PushComponentImpl self = this;

    private Provider<Context> contextProvider;

    private Provider<PushClient> pushClientProvider;

    private Provider<PushScheduleParser> pushScheduleParserProvider;

    private Provider<PushGroupRepository> pushGroupRepositoryProvider;

    private Provider<TCSApplicationStateManager> applicationStateManagerProvider;

    private Provider<DeviceTokenServiceImpl> deviceTokenServiceImplProvider;

    private Provider<DeviceTokenService> deviceTokenServiceProvider;

    private Provider<PushTokenRegistrarImpl> pushTokenRegistrarImplProvider;

    private Provider<PushTokenRegistrar> pushTokenRegistrarProvider;

    private Provider<SharedPreferences> preferencesProvider;

    private Provider<PreferencesStorage> preferencesStorageProvider;

    private Provider<DataStore> dataStoreProvider;

    private Provider<TCSComponentsProvider> componentsProviderProvider;

    private Provider<TCSPushComponent> pushComponentProvider;

    private Provider<PushGroupManager> groupManagerProvider;

    private Provider<PushSubscriptions> subscriptionsProvider;

    private PushComponentImpl(AppModule appModuleParam, PushDataModule pushDataModuleParam,
        PushBindingModule pushBindingModuleParam) {

      initialize(appModuleParam, pushDataModuleParam, pushBindingModuleParam);

    }

    /**
     * Order matters here: each factory receives the provider fields it depends on when it is
     * created, so a field must be assigned before any later step passes it on, or that factory
     * would capture null.
     */
    private void initialize(final AppModule appModuleParam,
        PushDataModule pushDataModuleParam,
        PushBindingModule pushBindingModuleParam) {

      // Wrapped in DoubleCheck, so the context from AppModule is fetched once and shared by every
      // consumer below.
      this.contextProvider = DoubleCheck.provider(AppModule_GetContextFactory.create(appModuleParam));
      this.pushClientProvider = DoubleCheck.provider(PushDataModule_ProvidePushApiClientFactory.create(pushDataModuleParam));
      this.pushScheduleParserProvider = DoubleCheck.provider(PushDataModule_ProvidePushScheduleParserFactory.create(pushDataModuleParam));
      this.pushGroupRepositoryProvider = DoubleCheck.provider(PushDataModule_ProvidePushScheduleRepositoryFactory.create(pushDataModuleParam, pushClientProvider, pushScheduleParserProvider));
      this.applicationStateManagerProvider = DoubleCheck.provider(AppModule_ProvideApplicationStateManagerFactory.create(appModuleParam));
      // Left unwrapped, so this factory is not cached itself; caching happens in the next step,
      // when it is bound to DeviceTokenService.
      this.deviceTokenServiceImplProvider = DeviceTokenServiceImpl_Factory.create(contextProvider);
      this.deviceTokenServiceProvider = DoubleCheck.provider(PushBindingModule_BindPushApiFactory.create(pushBindingModuleParam, deviceTokenServiceImplProvider));
      // Builds the registrar implementation from the token service and the context; like the token
      // service implementation, it is cached only through the binding in the next step.
      this.pushTokenRegistrarImplProvider = ParkingContextFactory.create(deviceTokenServiceProvider, contextProvider);
      this.pushTokenRegistrarProvider = DoubleCheck.provider(PushBindingModule_BindPushTokenRegistrarFactory.create(pushBindingModuleParam, pushTokenRegistrarImplProvider));
      this.preferencesProvider = DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(appModuleParam));
      // Unwrapped, so the storage is not cached by this component, unlike the DataStore built from
      // it.
      this.preferencesStorageProvider = SettingsStoreFactory.create(contextProvider, preferencesProvider);
      this.dataStoreProvider = DoubleCheck.provider(AppModule_ProvideStateManagerFactory.create(appModuleParam, preferencesStorageProvider));
      this.componentsProviderProvider = DoubleCheck.provider(AppModule_ProvideComponentsProviderFactory.create(appModuleParam));
      this.pushComponentProvider = DoubleCheck.provider(AppModule_ProvidePushComponentFactory.create(appModuleParam, componentsProviderProvider));
      // Draws on six providers; unlike the subscriptions built from it, this component does not
      // cache the group manager itself.
      this.groupManagerProvider = PushGroupManager_Factory.create(contextProvider, pushGroupRepositoryProvider, applicationStateManagerProvider, pushTokenRegistrarProvider, dataStoreProvider, pushComponentProvider);
      // Last in the chain and cached, so every PushModule injected by this component receives one
      // shared PushSubscriptions.
      this.subscriptionsProvider = DoubleCheck.provider(AppModule_ProvidePushSubscriptionsFactory.create(appModuleParam, groupManagerProvider));
    }

    @Override
    public void onResult(PushModule module) {
      // The first call makes the cached provider create the subscriptions; later calls, and later
      // modules, get that same instance.
      injectPushModule(module);
    }

    /**
     * Sets the subscriptions field through the members injector and returns the same module
     * object.
     */
    private PushModule injectPushModule(PushModule instance) {
      PushModule_MembersInjector.injectSubscriptions(instance, subscriptionsProvider.get());
      return instance;
    }
  }
}
