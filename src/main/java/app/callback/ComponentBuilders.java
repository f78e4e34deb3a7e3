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
import app.push.di.PushBindingModule;
import app.push.di.PushDataModule;

import app.prefs2.PreferencesStorage;
import app.prefs2.SettingsStoreFactory;

import app.push3.PushGroupManager;
import app.push3.PushModule;
import app.push3.PushSubscriptions;

import pushapi.DeviceTokenService;
import pushapi.DeviceTokenServiceImpl;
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
  // Returns a fresh builder each call; builders are not shared.
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * A builder for the {@link ResultCallback} object.
   */
  public static final class ComponentBuilder {
    private AppModule appModule;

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
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Returns a new {@link ResultCallback} built from the builder's state.
     */
    public ResultCallback build() {
      // appModule is the only required module: build() throws IllegalStateException until
      // appModule(...) has been called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The two data and binding modules have no setter here, so build() always creates them with
      // their no-argument constructors.
      if (pushDataModule == null) {
        this.pushDataModule = new PushDataModule();
      }
      if (pushBindingModule == null) {
        this.pushBindingModule = new PushBindingModule();
      }
      return new PushComponentImpl(appModule, pushDataModule, pushBindingModule);
    }
  }

  // Holds one provider per dependency for the lifetime of this component. Providers wrapped in
  // DoubleCheck.provider are meant to hand out one shared instance; the rest are passed on
  // unwrapped.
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

    private void initialize(final AppModule appModuleParam,
        PushDataModule pushDataModuleParam,
        PushBindingModule pushBindingModuleParam) {

      // The order matters. Each factory.create call receives the provider fields as they stand at
      // that moment, so every provider must be assigned before any line that passes it on. Moving
      // a line above its inputs would hand a null provider to that factory.
      this.contextProvider = DoubleCheck.provider(appModuleParam::provideContext);
      this.pushClientProvider = DoubleCheck.provider(pushDataModuleParam::providePushApiClient);
      this.pushScheduleParserProvider = DoubleCheck.provider(pushDataModuleParam::providePushScheduleParser);
      // The repository provider takes the client and parser providers assigned just above.
      this.pushGroupRepositoryProvider = DoubleCheck.provider(() -> pushDataModuleParam.providePushScheduleRepository(pushClientProvider.get(), pushScheduleParserProvider.get()));
      this.applicationStateManagerProvider = DoubleCheck.provider(appModuleParam::provideStateManager);
      // Left unwrapped; it feeds only the wrapped token service provider on the next line.
      this.deviceTokenServiceImplProvider = () -> new DeviceTokenServiceImpl(contextProvider.get());
      this.deviceTokenServiceProvider = DoubleCheck.provider(() -> pushBindingModuleParam.bindPushApi(deviceTokenServiceImplProvider.get()));
      this.pushTokenRegistrarImplProvider = ParkingContextFactory.create(deviceTokenServiceProvider, contextProvider);
      this.pushTokenRegistrarProvider = DoubleCheck.provider(() -> pushBindingModuleParam.bindPushSchedule(pushTokenRegistrarImplProvider.get()));
      this.preferencesProvider = DoubleCheck.provider(appModuleParam::providePreferences);
      this.preferencesStorageProvider = SettingsStoreFactory.create(contextProvider, preferencesProvider);
      this.dataStoreProvider = DoubleCheck.provider(() -> appModuleParam.bindPushManager(preferencesStorageProvider.get()));
      this.componentsProviderProvider = DoubleCheck.provider(appModuleParam::provideComponentsProvider);
      this.pushComponentProvider = DoubleCheck.provider(() -> appModuleParam.providePushComponent(componentsProviderProvider.get()));
      // Depends on six earlier providers, so it must stay after all of them. subscriptionsProvider
      // on the next line wraps it and must come last.
      this.groupManagerProvider = () -> new PushGroupManager(contextProvider.get(), pushGroupRepositoryProvider.get(), applicationStateManagerProvider.get(), pushTokenRegistrarProvider.get(), dataStoreProvider.get(), pushComponentProvider.get());
      this.subscriptionsProvider = DoubleCheck.provider(() -> appModuleParam.bindPushComponent(groupManagerProvider.get()));
    }

    @Override
    public void onResult(PushModule module) {
      injectPushModule(module);
    }

    private PushModule injectPushModule(PushModule instance) {
      instance.pushSubscriptionsComponent = subscriptionsProvider.get();
      return instance;
    }
  }
}
