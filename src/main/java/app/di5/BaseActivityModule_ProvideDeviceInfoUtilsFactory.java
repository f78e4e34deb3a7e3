/*
 * Builds the screen's EventsApi2 from an Activity, a DeviceInfoUtils and a ModuleConfig via
 * BaseActivityModule.provideDeviceInfoUtils. get() resolves the three providers and passes their
 * values straight through, so all construction logic sits in the module method and this class
 * keeps nothing between calls.
 */
package app.di5;

import android.app.Activity;
import app.deviceinfo.DeviceInfoUtils;
import app.deviceinfo.EventsApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import modules.config.ModuleConfig;

/**
 * Provides the screen's EventsApi2.
 */
public final class BaseActivityModule_ProvideDeviceInfoUtilsFactory implements Factory<EventsApi2> {
  private final BaseActivityModule module;
  private final Provider<Activity> activityProvider;
  private final Provider<DeviceInfoUtils> deviceInfoUtilsProvider;
  /**
   * Yields a ModuleConfig, which the module receives as its third argument.
   */
  private final Provider<ModuleConfig> firebaseConfigManagerProvider;

  public BaseActivityModule_ProvideDeviceInfoUtilsFactory(BaseActivityModule module, Provider<Activity> activityProvider, Provider<DeviceInfoUtils> deviceInfoUtilsProvider, Provider<ModuleConfig> firebaseConfigManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.deviceInfoUtilsProvider = deviceInfoUtilsProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
  }

  @Override
  public EventsApi2 get() {
    // Java evaluates arguments left to right, so the Activity is obtained before DeviceInfoUtils
    // and ModuleConfig on every call.
    return provideDeviceInfoUtils(module, activityProvider.get(), deviceInfoUtilsProvider.get(), firebaseConfigManagerProvider.get());
  }

  public static BaseActivityModule_ProvideDeviceInfoUtilsFactory create(BaseActivityModule module, Provider<Activity> activityProvider, Provider<DeviceInfoUtils> deviceInfoUtilsProvider, Provider<ModuleConfig> firebaseConfigManagerProvider) {
    return new BaseActivityModule_ProvideDeviceInfoUtilsFactory(module, activityProvider, deviceInfoUtilsProvider, firebaseConfigManagerProvider);
  }

  /**
   * A null EventsApi2 from the module throws NullPointerException.
   */
  public static EventsApi2 provideDeviceInfoUtils(BaseActivityModule instance, Activity activity, DeviceInfoUtils deviceInfoUtils, ModuleConfig firebaseConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoUtils(activity, deviceInfoUtils, firebaseConfigManager));
  }
}
