/*
 * Supplies a PreferenceBase by passing a PushSettingsStore from its provider to
 * TrafficPreferencesModule.provideTrafficPreferences. The store is fetched again on each get().
 * The module method decides what is built from it, and this factory holds no result between calls.
 */
package injection;

import app.preferences2.PreferenceBase;
import app.push4.PushSettingsStore;
import app.traffic3.TrafficPreferencesModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of PreferenceBase through TrafficPreferencesModule; each get() reads its inputs from their providers. */
public final class TrafficPreferencesModulePushPreferencesFactory implements Factory<PreferenceBase> {
  /**
   * The module is fixed at creation, so every get() goes to the same module instance.
   */
  private final TrafficPreferencesModule module;
  private final Provider<PushSettingsStore> storeProvider;

  private TrafficPreferencesModulePushPreferencesFactory(TrafficPreferencesModule module, Provider<PushSettingsStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static TrafficPreferencesModulePushPreferencesFactory create(TrafficPreferencesModule module, Provider<PushSettingsStore> storeProvider) {
    return new TrafficPreferencesModulePushPreferencesFactory(module, storeProvider);
  }

  @Override
  public PreferenceBase get() {
    return module.provideTrafficPreferences(storeProvider.get());
  }
}
