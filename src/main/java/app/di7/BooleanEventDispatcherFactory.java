/*
 * Supplies a BooleanEventDispatcher that TCSSDKModule creates without any inputs. get() calls the
 * static provide, which asks the module and rejects null.
 */
package app.di7;

import app.observers.BooleanEventDispatcher;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooleanEventDispatcherFactory implements Factory<BooleanEventDispatcher> {
  private final TCSSDKModule module;

  public BooleanEventDispatcherFactory(TCSSDKModule module) {
    this.module = module;
  }

  /**
   * No dependencies are resolved; each call goes straight to the module.
   */
  @Override
  public BooleanEventDispatcher get() {
    return provide(module);
  }

  public static BooleanEventDispatcherFactory create(TCSSDKModule module) {
    return new BooleanEventDispatcherFactory(module)
        ;
  }

  /**
   * A null dispatcher from the module throws NullPointerException.
   */
  public static BooleanEventDispatcher provide(TCSSDKModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideBooleanEventDispatcher());
  }
}
