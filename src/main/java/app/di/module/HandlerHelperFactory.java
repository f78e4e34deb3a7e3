/*
 * Provides BaseHandlerHelper from CoreModule.provideHandlerHelper, which takes nothing. The
 * factory stores only the module, so every get goes back to that method, and a null result fails
 * in checkNotNullFromProvides.
 */
package app.di.module;

import app.utils.BaseHandlerHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerHelperFactory implements Factory<BaseHandlerHelper> {
  private final CoreModule module;

  public HandlerHelperFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public BaseHandlerHelper get() {
    return provideHandlerHelper(module);
  }

  public static HandlerHelperFactory create(CoreModule module) {
    return new HandlerHelperFactory(module);
  }

  public static BaseHandlerHelper provideHandlerHelper(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandlerHelper());
  }
}
