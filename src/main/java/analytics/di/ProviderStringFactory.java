/*
 * Exposes the module id from ModuleConfig as an injectable String, so consumers receive the id
 * without depending on ModuleConfig itself.
 */
package analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This returns moduleConfig.getModuleId() through Preconditions.checkNotNullFromProvides, read anew on each get().
 */
public final class ProviderStringFactory implements Factory<String> {
  private final ModuleConfig moduleConfig;

  public ProviderStringFactory(ModuleConfig moduleConfig) {
    this.moduleConfig = moduleConfig;
  }

  public static ProviderStringFactory create(ModuleConfig moduleConfig) {
    return new ProviderStringFactory(moduleConfig);
  }

  public static String provideInstance(ModuleConfig moduleConfig) {
    // A null module id fails here with a NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(moduleConfig.getModuleId());
  }

  @Override
  public String get() {
    return provideInstance(moduleConfig);
  }
}
