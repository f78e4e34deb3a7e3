package analytics.di;

import ry.c_2;
import ry.f_2;

/**
 * This returns moduleConfig.getModuleId() through f_2.e, read anew on each get().
 */
public final class ProviderStringFactory implements c_2<String> {
  private final ModuleConfig moduleConfig;

  public ProviderStringFactory(ModuleConfig moduleConfig) {
    this.moduleConfig = moduleConfig;
  }

  public static ProviderStringFactory create(ModuleConfig moduleConfig) {
    return new ProviderStringFactory(moduleConfig);
  }

  public static String provideInstance(ModuleConfig moduleConfig) {
    return f_2.e(moduleConfig.getModuleId());
  }

  @Override
  public String get() {
    return provideInstance(moduleConfig);
  }
}
