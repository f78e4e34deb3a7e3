/*
 * Supplies the BaseHandlerUtils returned by the SDK module's provideHandlerUtils, with no inputs
 * of its own and no cached instance.
 */
package app.di7;

import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import ch.tcs.android.tcsframework.misc.ui.BaseHandlerUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory delivering the BaseHandlerUtils provided by the SDK module
 */
public final class HandlerUtilsProviderFactory implements Factory<BaseHandlerUtils> {
  private final TCSSDKModule module;

  public HandlerUtilsProviderFactory(TCSSDKModule module) {
    this.module = module;
  }

  @Override
  public BaseHandlerUtils get() {
    return provide(module);
  }

  public static HandlerUtilsProviderFactory create(TCSSDKModule module) {
    return new HandlerUtilsProviderFactory(module);
  }

  /**
   * Whether repeated calls give one object is up to the module; each get() calls it anew, and a
   * null result throws.
   */
  public static BaseHandlerUtils provide(TCSSDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandlerUtils());
  }
}
