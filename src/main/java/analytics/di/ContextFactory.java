package analytics.di;

import android.content.Context;

import ry.c_2;
import ry.f_2;

/**
 * This asks moduleConfig for its context on every get(). No copy is kept in this factory.
 */
public final class ContextFactory implements c_2<Context> {
  private final ModuleConfig moduleConfig;

  public ContextFactory(ModuleConfig moduleConfig) {
    this.moduleConfig = moduleConfig;
  }

  public static ContextFactory create(ModuleConfig moduleConfig) {
    return new ContextFactory(moduleConfig);
  }

  public static Context provideInstance(ModuleConfig moduleConfig) {
    return f_2.e(moduleConfig.getContext());
  }

  @Override
  public Context get() {
    return provideInstance(moduleConfig);
  }
}
