/*
 * Supplies the Context held by the ModuleServices module through getContext(); each get() reads it
 * again, and a null context makes checkNotNullFromProvides throw instead of being injected.
 */
package app.components;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory<Context> {
  private final ModuleServices module;

  public ApplicationContextFactory(ModuleServices module) {
    this.module = module;
  }

  public static ApplicationContextFactory create(ModuleServices module) {
    return new ApplicationContextFactory(module);
  }

  public static Context provideContext(ModuleServices instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
