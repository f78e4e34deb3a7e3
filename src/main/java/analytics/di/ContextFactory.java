/*
 * Supplies the Android Context held by ModuleConfig, reading moduleConfig.getContext() anew on
 * every get() and rejecting a null result with a NullPointerException from
 * Preconditions.checkNotNullFromProvides.
 */
package analytics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ModuleConfig moduleConfig;

  public ContextFactory(ModuleConfig moduleConfig) {
    this.moduleConfig = moduleConfig;
  }

  public static ContextFactory create(ModuleConfig moduleConfig) {
    return new ContextFactory(moduleConfig);
  }

  public static Context provideInstance(ModuleConfig moduleConfig) {
    return Preconditions.checkNotNullFromProvides(moduleConfig.getContext());
  }

  @Override
  public Context get() {
    return provideInstance(moduleConfig);
  }
}
